// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/** What the stand-in draws a vanilla mob with: one box under the mob's vanilla texture. */
public class PlainRenderer extends LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>> {
    public PlainRenderer(EntityRendererProvider.Context context) {
        super(context, new EntityModel<>() {
            @Override
            public void m_6973_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            }

            @Override
            public void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
                consumer.cube(pose.last(), light, red, green, blue, alpha);
            }
        }, 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(LivingEntity entity) {
        String path = entity.getType().toString().substring("minecraft:".length());
        return new ResourceLocation("minecraft", "textures/entity/" + path + "/" + path + ".png");
    }
}

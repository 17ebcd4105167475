// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

import java.util.ArrayList;
import java.util.List;

/** Poses the model, draws it with the entity's texture, then each layer in the order added. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    @Override
    public M getModel() {
        return f_115290_;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    /**
     * Unlike the game, no body turn or scaling is applied, the overlay never shows the hurt tint,
     * and limb swing comes from age and the last move rather than the walk animation.
     */
    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        float ageInTicks = entity.f_19797_ + partialTick;
        float netHeadYaw = entity.f_20885_ - entity.f_20883_;
        float headPitch = entity.m_146909_();
        float limbSwingAmount = (float) Math.min(1.0D, Math.hypot(entity.m_20185_() - entity.xo, entity.m_20189_() - entity.zo) * 4.0D);
        f_115290_.m_6973_(entity, ageInTicks, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        f_115290_.m_7695_(pose, buffers.m_6299_(f_115290_.renderType(m_5478_(entity))), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        for (RenderLayer<T, M> layer : layers) {
            layer.m_6494_(pose, buffers, light, entity, ageInTicks, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
        }
        pose.m_85849_();
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }
}

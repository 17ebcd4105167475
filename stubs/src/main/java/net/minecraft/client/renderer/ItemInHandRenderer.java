// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Draws a held stack as one cube under its item model, which must exist for a mod's item. */
public class ItemInHandRenderer {
    public void renderItem(ItemStack stack, PoseStack pose, MultiBufferSource buffers, int light) {
        ResourceLocation id = ResourceLocation.parse(stack.getItem().toString().split(" ")[0]);
        ResourceLocation model = new ResourceLocation(id.getNamespace(), "models/item/" + id.getPath() + ".json").checkPresent();
        buffers.m_6299_(new RenderType("item", model)).cube(pose.last(), light, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}

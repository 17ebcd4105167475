/*
 * Draws the screaming mouth mesh from ScreamerMouthGeometry on top of a parent renderer's model.
 * It follows the parent's head through a supplied transform and opens and closes the jaw from
 * ageInTicks.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.entity.AbstractHorrorEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public final class ScreamerMouthLayer<T extends AbstractHorrorEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final ModelPart mouth;
    private final ModelPart opening;
    private final ModelPart lowerJaw;
    private final Consumer<PoseStack> headTransform;
    private final ResourceLocation texture;
    private final float mouthHeight;

    public ScreamerMouthLayer(RenderLayerParent<T, M> parent, ModelPart root, Consumer<PoseStack> headTransform, ResourceLocation texture, float mouthHeight) {
        super(parent);
        // These part names must match the ones ScreamerMouthGeometry builds; the lookups run only
        // once, at construction.
        this.mouth = root.m_171324_("mouth");
        this.opening = mouth.m_171324_("opening");
        this.lowerJaw = mouth.m_171324_("lower_jaw");
        this.headTransform = headTransform;
        this.texture = texture;
        this.mouthHeight = mouthHeight;
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        pose.m_85836_();
        // The head transform runs first, so the mouth is placed in the head's space before its
        // parts are drawn.
        headTransform.accept(pose);
        // Slowly opens and closes the jaw; the opening is stretched to match.
        float openness = 0.04F + (0.5F - 0.5F * (float) Math.cos(ageInTicks * 0.08F)) * 0.96F;
        // With mouthHeight 14, openness 0.04 gives 4.88 and full openness gives 14. f_233554_
        // therefore ranges from about 0.35 to 1.0, and mouthHeight must not be zero.
        float animatedHeight = 4.5F + openness * (mouthHeight - 4.5F);
        opening.f_233554_ = animatedHeight / mouthHeight;
        lowerJaw.f_104201_ = animatedHeight - 0.5F;
        // Resets the value to 0.05, the same value the mouth pose was built with in
        // ScreamerMouthGeometry.
        mouth.f_104203_ = 0.05F;
        mouth.m_104306_(pose, buffer.m_6299_(RenderType.m_110458_(texture)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pose.m_85849_();
    }
}

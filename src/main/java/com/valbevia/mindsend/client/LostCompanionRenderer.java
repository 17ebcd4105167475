/*
 * Draws the lost companion with a player model and a held-item layer. It switches to a corrupted
 * texture and a taller scale whenever the entity reports isCorrupted().
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.entity.LostCompanionEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public final class LostCompanionRenderer extends MobRenderer<LostCompanionEntity, PlayerModel<LostCompanionEntity>> {
    private static final ResourceLocation STEVE_TEXTURE = new ResourceLocation("mindsend", "textures/entity/question.png");
    private static final ResourceLocation CORRUPTED_TEXTURE = new ResourceLocation("mindsend", "textures/entity/question_corrupted.png");

    public LostCompanionRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5F);
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(LostCompanionEntity entity) {
        // This texture choice and the scale in m_7392_ follow the same isCorrupted() flag, so both
        // change together.
        return entity.isCorrupted() ? CORRUPTED_TEXTURE : STEVE_TEXTURE;
    }

    @Override
    public void m_7392_(LostCompanionEntity entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffer, int packedLight) {
        // Set on every render call so the arm pose follows the entity's current m_21205_() stack:
        // EMPTY when m_41619_() is true, ITEM otherwise.
        f_115290_.f_102816_ = entity.m_21205_().m_41619_() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
        pose.m_85836_();
        if (entity.isCorrupted()) {
            // Corrupted companions get 1.38 on the middle argument and 1.12 on the other two,
            // applied inside the m_85836_/m_85849_ pair that encloses super.
            pose.m_85841_(1.12F, 1.38F, 1.12F);
        }
        super.m_7392_(entity, yaw, partialTick, pose, buffer, packedLight);
        pose.m_85849_();
    }
}

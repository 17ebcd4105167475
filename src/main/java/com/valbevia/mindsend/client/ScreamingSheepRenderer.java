/*
 * Draws the screaming sheep in three passes: the base model with the vanilla sheep texture, a
 * ScreamerMouthLayer with its own baked geometry, and a wool overlay drawn by a second model
 * instance. The mouth layer gets the main model's translateHead as a method reference. The wool
 * model has no pose of its own, so its layer copies this frame's animation inputs into it before
 * each draw.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.entity.ScreamingSheepEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public final class ScreamingSheepRenderer extends MobRenderer<ScreamingSheepEntity, ScreamingSheepModel> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/sheep/sheep.png");
	private static final ResourceLocation WOOL_TEXTURE = new ResourceLocation("minecraft", "textures/entity/sheep/sheep_fur.png");
	private static final ResourceLocation MOUTH_TEXTURE = new ResourceLocation("mindsend", "textures/entity/screamer_mouth_sheep.png");

	public ScreamingSheepRenderer(EntityRendererProvider.Context context) {
		super(context, new ScreamingSheepModel(context.m_174023_(ScreamingSheepModel.LAYER)), 0.7F);
		// The sheep hooks the mouth to translateHead on the renderer's model field f_115290_. The
		// last argument is 14F.
		this.m_115326_(new ScreamerMouthLayer<>(
			this,
			context.m_174023_(ScreamerMouthGeometry.SHEEP_LAYER),
			this.f_115290_::translateHead,
			MOUTH_TEXTURE,
			14F
		));
		// Baked from WOOL_LAYER rather than LAYER, so it is a separate part tree. The anonymous
		// layer below captures it, and every sheep this renderer draws shares it.
		ScreamingSheepModel woolModel = new ScreamingSheepModel(context.m_174023_(ScreamingSheepModel.WOOL_LAYER));
		this.m_115326_(new RenderLayer<>(this) {
			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, ScreamingSheepEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				// Posing the wool model with this frame's limb, age and head values keeps the
				// fleece in step with the sheep. Without this call it would be drawn in its rest
				// pose.
				woolModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
				woolModel.m_7695_(
					poseStack,
					buffer.m_6299_(RenderType.m_110458_(WOOL_TEXTURE)),
					packedLight,
					OverlayTexture.f_118083_,
					1F,
					1F,
					1F,
					1F
				);
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(ScreamingSheepEntity entity) {
		// Every sheep gets the same base texture whatever the entity. Fleece comes only from the
		// wool layer.
		return TEXTURE;
	}
}

/*
 * Draws the tall watcher with the black texture as its base, then adds a layer that draws the
 * model's eye and tooth parts again with the white texture at a fixed light value. The layer poses
 * nothing itself. It relies on the angles already set on the shared model by m_6973_ for this
 * frame.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.entity.TallWatcherEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public final class TallWatcherRenderer extends MobRenderer<TallWatcherEntity, TallWatcherModel> {
	private static final ResourceLocation BLACK_TEXTURE = new ResourceLocation("mindsend", "textures/entity/tall_watcher_black.png");
	private static final ResourceLocation WHITE_TEXTURE = new ResourceLocation("mindsend", "textures/entity/tall_watcher_white.png");

	public TallWatcherRenderer(EntityRendererProvider.Context context) {
		super(context, new TallWatcherModel(context.m_174023_(TallWatcherModel.LAYER)), 0F);
		this.m_115326_(new RenderLayer<>(this) {
			@Override
			public void m_6494_(
				PoseStack poseStack,
				MultiBufferSource buffer,
				int packedLight,
				TallWatcherEntity entity,
				float limbSwing,
				float limbSwingAmount,
				float partialTick,
				float ageInTicks,
				float netHeadYaw,
				float headPitch
			) {
				// Light is fixed at 15728880 instead of the incoming packedLight, so the eyes and
				// teeth look the same wherever the entity stands. renderEyes adds its own 1, 0, 0
				// colour over the white texture.
				TallWatcherRenderer.this.f_115290_.renderEyes(
					poseStack,
					buffer.m_6299_(RenderType.m_110458_(WHITE_TEXTURE)),
					15728880,
					OverlayTexture.f_118083_
				);
				// Each part fetches its own consumer from the buffer, using the same render type.
				TallWatcherRenderer.this.f_115290_.renderTeeth(
					poseStack,
					buffer.m_6299_(RenderType.m_110458_(WHITE_TEXTURE)),
					15728880,
					OverlayTexture.f_118083_
				);
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(TallWatcherEntity entity) {
		// The base pass ignores the entity, so every tall watcher starts from the black texture.
		return BLACK_TEXTURE;
	}
}

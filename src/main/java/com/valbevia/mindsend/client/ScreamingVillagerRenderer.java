/*
 * Draws the screaming villager from its clean texture, then a clothing pass, then a mouth layer.
 * The clothing pass uses a second ScreamingVillagerModel baked from the same LAYER as the main
 * model, so the same geometry is drawn again with the plains clothing texture. The mouth layer has
 * its own geometry from ScreamerMouthGeometry.VILLAGER_LAYER and is tied to the model's
 * translateMouth.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.entity.ScreamingVillagerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public final class ScreamingVillagerRenderer extends MobRenderer<ScreamingVillagerEntity, ScreamingVillagerModel> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("mindsend", "textures/entity/screaming_villager_clean.png");
	private static final ResourceLocation MOUTH_TEXTURE = new ResourceLocation("mindsend", "textures/entity/screamer_mouth_villager.png");
	private static final ResourceLocation PLAINS_CLOTHING_TEXTURE = new ResourceLocation("minecraft", "textures/entity/villager/type/plains.png");

	public ScreamingVillagerRenderer(EntityRendererProvider.Context context) {
		super(context, new ScreamingVillagerModel(context.m_174023_(ScreamingVillagerModel.LAYER)), 0.5F);
		// Same layer as the main model, but a separate instance, so it has to be posed on its own
		// before each draw.
		ScreamingVillagerModel clothingModel = new ScreamingVillagerModel(context.m_174023_(ScreamingVillagerModel.LAYER));
		this.m_115326_(new RenderLayer<>(this) {
			@Override
			public void m_6494_(
				PoseStack poseStack,
				MultiBufferSource buffer,
				int packedLight,
				ScreamingVillagerEntity entity,
				float limbSwing,
				float limbSwingAmount,
				float partialTick,
				float ageInTicks,
				float netHeadYaw,
				float headPitch
			) {
				// If this pose copy were skipped, the clothes would stay in the rest pose while
				// the villager's head turns.
				clothingModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
				// The four 1F values give an untinted, fully opaque colour. The overlay is the
				// same f_118083_ the other renderers pass.
				clothingModel.m_7695_(
					poseStack,
					buffer.m_6299_(RenderType.m_110458_(PLAINS_CLOTHING_TEXTURE)),
					packedLight,
					OverlayTexture.f_118083_,
					1F,
					1F,
					1F,
					1F
				);
			}
		});
		// Passed to m_115326_ after the clothing layer. It uses translateMouth rather than the
		// head transform the sheep uses, with 18F as the last argument.
		this.m_115326_(new ScreamerMouthLayer<>(
			this,
			context.m_174023_(ScreamerMouthGeometry.VILLAGER_LAYER),
			this.f_115290_::translateMouth,
			MOUTH_TEXTURE,
			18F
		));
	}

	@Override
	public ResourceLocation m_5478_(ScreamingVillagerEntity entity) {
		// Clothing is always the plains variant, because neither this method nor the clothing
		// layer reads anything from the entity to choose a texture.
		return TEXTURE;
	}
}

/*
 * Renders the screaming cow with the vanilla cow texture on ScreamingCowModel and attaches a
 * ScreamerMouthLayer built from the cow mouth geometry.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.entity.ScreamingCowEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public final class ScreamingCowRenderer extends MobRenderer<ScreamingCowEntity, ScreamingCowModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/cow/cow.png");
    private static final ResourceLocation MOUTH_TEXTURE = new ResourceLocation("mindsend", "textures/entity/screamer_mouth_cow.png");

    public ScreamingCowRenderer(EntityRendererProvider.Context context) {
        super(context, new ScreamingCowModel(context.m_174023_(ScreamingCowModel.LAYER)), 0.7F);
        // The model's translateHead places the mouth on the head. The 14.0 must equal the height
        // createCowLayer builds with, or the fully open mouth would not line up with its jaw.
        m_115326_(new ScreamerMouthLayer<>(this, context.m_174023_(ScreamerMouthGeometry.COW_LAYER), f_115290_::translateHead, MOUTH_TEXTURE, 14.0F));
    }

    @Override
    public ResourceLocation m_5478_(ScreamingCowEntity entity) {
        return TEXTURE;
    }
}

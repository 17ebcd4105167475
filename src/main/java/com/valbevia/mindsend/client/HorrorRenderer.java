/*
 * Renders every horror entity through GeckoLib with HorrorModel. It adds a per-class uniform scale
 * around the inherited render call and always takes its render type from RenderType.m_110473_ for
 * the model's texture.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.entity.AbstractHorrorEntity;
import com.valbevia.mindsend.entity.ArchivistEntity;
import com.valbevia.mindsend.entity.HollowEntity;
import com.valbevia.mindsend.entity.ObserverEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class HorrorRenderer extends GeoEntityRenderer<AbstractHorrorEntity> {
    public HorrorRenderer(EntityRendererProvider.Context context) {
        super(context, new HorrorModel());
        f_114477_ = 0.45F;
    }

    @Override
    public void m_7392_(AbstractHorrorEntity entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource source, int packedLight) {
        pose.m_85836_();
        // Archivists get 1.25, observers 1.15, hollows 0.95 and any other class 1.0. The same
        // factor goes to all three arguments of m_85841_, placed between the m_85836_ and m_85849_
        // calls that enclose super.
        float scale = entity instanceof ArchivistEntity ? 1.25F : entity instanceof ObserverEntity ? 1.15F : entity instanceof HollowEntity ? 0.95F : 1.0F;
        pose.m_85841_(scale, scale, scale);
        super.m_7392_(entity, yaw, partialTick, pose, source, packedLight);
        pose.m_85849_();
    }

    @Override
    public @Nullable RenderType getRenderType(AbstractHorrorEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // The buffer source and partial tick are ignored; only the texture decides the type.
        return RenderType.m_110473_(texture);
    }
}

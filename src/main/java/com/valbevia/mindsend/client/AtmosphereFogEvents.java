/*
 * Thickens and darkens the fog on the client, but only when a level is loaded, its dimension is
 * Level.f_46428_, and the fog type is NONE. Both handlers read the same inputs: the level's
 * m_46462_ and m_46471_ flags and the night counter in ClientMindState. renderFog pulls the far
 * plane in and cancels the event so the shortened distances are used. fogColor blends the computed
 * fog color toward a fixed dark blue-grey.
 */
package com.valbevia.mindsend.client;

import com.mojang.blaze3d.shaders.FogShape;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mindsend", value = Dist.CLIENT)
public final class AtmosphereFogEvents {
    private AtmosphereFogEvents() {
    }

    @SubscribeEvent
    public static void renderFog(ViewportEvent.RenderFog event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null || minecraft.f_91073_.m_46472_() != Level.f_46428_) {
            return;
        }
        if (event.getType() != FogType.NONE) {
            return;
        }

        boolean night = minecraft.f_91073_.m_46462_();
        boolean raining = minecraft.f_91073_.m_46471_();
        int nightNumber = ClientMindState.getNight();
        // The base far distance is 82 or 118 blocks, and rain takes 18 off. From night 4 on, each
        // night takes 2.5 more, capped at 22, so night 12 in rain with the night flag set gives 82
        // - 18 - 22 = 42.
        float targetFar = night ? 82.0F : 118.0F;
        if (raining) {
            targetFar -= 18.0F;
        }
        if (nightNumber >= 4) {
            targetFar -= Math.min(22.0F, (nightNumber - 3) * 2.5F);
        }

        // The min means fog is only ever pulled closer than the incoming value. The near plane is
        // held to at most 28% of the end, e.g. 11.76 for an end of 42.
        float fogEnd = Math.min(event.getFarPlaneDistance(), targetFar);
        event.setNearPlaneDistance(Math.min(event.getNearPlaneDistance(), fogEnd * 0.28F));
        event.setFarPlaneDistance(fogEnd);
        event.setFogShape(FogShape.SPHERE);
        // The event is cancelled so that the distances and shape set here are the ones applied.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void fogColor(ViewportEvent.ComputeFogColor event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null || minecraft.f_91073_.m_46472_() != Level.f_46428_) {
            return;
        }
        if (event.getCamera().m_167685_() != FogType.NONE) {
            return;
        }

        // The blend weight is 0.30 or 0.14, plus 0.08 in rain, plus 0.012 per night past 3 capped
        // at 0.12, which is reached at night 13.
        float fogStrength = minecraft.f_91073_.m_46462_() ? 0.30F : 0.14F;
        if (minecraft.f_91073_.m_46471_()) {
            fogStrength += 0.08F;
        }
        if (ClientMindState.getNight() >= 4) {
            fogStrength += Math.min(0.12F, (ClientMindState.getNight() - 3) * 0.012F);
        }

        event.setRed(mix(event.getRed(), 0.18F, fogStrength));
        event.setGreen(mix(event.getGreen(), 0.20F, fogStrength));
        event.setBlue(mix(event.getBlue(), 0.23F, fogStrength));
    }

    /**
     * Linear interpolation, where amount 0 keeps the original and 1 gives the fog value; e.g. red
     * 0.7 at weight 0.30 becomes 0.7 + (0.18 - 0.7) * 0.3 = 0.544.
     */
    private static float mix(float original, float fog, float amount) {
        return original + (fog - original) * amount;
    }
}

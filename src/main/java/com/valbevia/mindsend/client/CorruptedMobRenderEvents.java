/*
 * Distorts how corrupted mobs are drawn on the client. renderPre reads a mutation code for the
 * entity from ClientCorruptionState. A zero code leaves the entity untouched. Any other code
 * applies a time-based twitch to the event's pose stack, plus a per-species stretch when the code
 * matches the entity's class. renderPost looks up the same code and calls m_85849_ to close the
 * m_85836_ opened in renderPre, so both handlers must see the same value for a given entity in a
 * frame.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.event.CorruptionRules;
import com.mojang.math.Axis;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mindsend", value = Dist.CLIENT)
public final class CorruptedMobRenderEvents {
    private CorruptedMobRenderEvents() {
    }

    @SubscribeEvent
    public static void renderPre(RenderLivingEvent.Pre<?, ?> event) {
        LivingEntity entity = event.getEntity();
        // The lookup key is the entity's m_20148_() result, and renderPost uses the same key, so
        // the two handlers agree on which entities were altered.
        int mutation = ClientCorruptionState.get(entity.m_20148_());
        if (mutation == 0) {
            return;
        }
        event.getPoseStack().m_85836_();
        // The twitch angle swings between -8 and 8, with a period of about 33 (2π / 0.19) in the
        // summed input; adding m_19879_() shifts the phase per entity. For a sum of 10, sin(1.9) ≈
        // 0.946 gives about 7.6.
        float twitch = (float) Math.sin((entity.f_19797_ + entity.m_19879_()) * 0.19D) * 8.0F;
        event.getPoseStack().m_252781_(Axis.f_252403_.m_252977_(twitch));
        // Each branch needs both the code and the matching class, so a code paired with any other
        // species gets only the twitch; the factors are mostly tall-and-narrow or flat-and-wide,
        // such as 0.42, 2.90, 0.42 for chickens.
        if (mutation == CorruptionRules.COW_BROKEN_NECK && entity instanceof Cow) {
            event.getPoseStack().m_85841_(1.75F, 0.58F, 0.92F);
            event.getPoseStack().m_252781_(Axis.f_252529_.m_252977_(18.0F));
        } else if (mutation == CorruptionRules.WOLF_STILTS && entity instanceof Wolf) {
            event.getPoseStack().m_85841_(0.58F, 2.15F, 1.20F);
        } else if (mutation == CorruptionRules.CAT_NEEDLE && entity instanceof Cat) {
            event.getPoseStack().m_85841_(0.42F, 2.65F, 0.68F);
        } else if (mutation == CorruptionRules.GOLEM_CROOKED && entity instanceof IronGolem) {
            event.getPoseStack().m_85841_(0.55F, 2.50F, 0.72F);
        } else if (mutation == CorruptionRules.SHEEP_FLATTENED && entity instanceof Sheep) {
            event.getPoseStack().m_85841_(1.50F, 0.48F, 1.25F);
        } else if (mutation == CorruptionRules.PIG_WIDE && entity instanceof Pig) {
            event.getPoseStack().m_85841_(1.85F, 0.42F, 0.80F);
        } else if (mutation == CorruptionRules.CHICKEN_TOWER && entity instanceof Chicken) {
            event.getPoseStack().m_85841_(0.42F, 2.90F, 0.42F);
        } else if (mutation == CorruptionRules.HORSE_SPIDER && entity instanceof AbstractHorse) {
            event.getPoseStack().m_85841_(0.70F, 2.25F, 1.00F);
        }
    }

    @SubscribeEvent
    public static void renderPost(RenderLivingEvent.Post<?, ?> event) {
        if (ClientCorruptionState.get(event.getEntity().m_20148_()) > 0) {
            event.getPoseStack().m_85849_();
        }
    }
}

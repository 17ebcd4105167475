/*
 * Turns passive mobs near a player into hostile corrupted ones and drives their behaviour each
 * tick. corruptForNight picks eligible mobs that are not yet corrupted. It either replaces
 * villagers, cows and sheep with dedicated entities, or writes a mutation number into the mob's
 * persistent data under CorruptionRules.MUTATION_TAG. That tag is what CorruptionRules.isCorrupted
 * reads, so it ties together selection, syncNearby (which resends tag values to a player) and
 * livingTick (which makes tagged mobs chase, scream at and strike the nearest player). Speed,
 * damage and scream rate all grow with the night number from NightmareDirector.
 */
package com.valbevia.mindsend.event;

import com.valbevia.mindsend.entity.AbstractHorrorEntity;
import com.valbevia.mindsend.entity.ScreamingVillagerEntity;
import com.valbevia.mindsend.network.CorruptionSyncPacket;
import com.valbevia.mindsend.network.HorrorPulsePacket;
import com.valbevia.mindsend.network.ModNetwork;
import com.valbevia.mindsend.registry.ModEntities;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mindsend")
public final class CorruptionEvents {
    private CorruptionEvents() {
    }

    /**
     * Corrupts at most requestedCount mobs found within 112 of the player. A zero or negative
     * count does nothing, and when there are fewer candidates than requested, every candidate is
     * corrupted.
     */
    public static void corruptForNight(ServerPlayer player, int night, int requestedCount) {
        ServerLevel level = player.m_284548_();
        List<LivingEntity> candidates = level.m_6443_(LivingEntity.class,
                player.m_20191_().m_82400_(112.0D),
                entity -> CorruptionRules.isSupported(entity)
                        && CorruptionRules.isEligible(entity, night)
                        && !CorruptionRules.isCorrupted(entity));

        int count = Math.min(requestedCount, candidates.size());
        for (int index = 0; index < count; index++) {
            // Removing the chosen entry shrinks the list, so the next index bound stays valid and
            // no mob is picked twice.
            LivingEntity selected = candidates.remove(player.m_217043_().m_188503_(candidates.size()));
            if (selected instanceof Villager villager) {
                transformVillager(level, villager);
            } else if (selected instanceof Cow cow) {
                transformAnimal(level, cow, ModEntities.SCREAMING_COW.get().m_20615_(level));
            } else if (selected instanceof Sheep sheep) {
                transformAnimal(level, sheep, ModEntities.SCREAMING_SHEEP.get().m_20615_(level));
            } else {
                // Every supported type that reaches this branch (wolf, cat, iron golem, pig,
                // chicken, horse) maps to a value from 2 to 8. The tag written here therefore
                // makes isCorrupted true and keeps the mob out of later selections.
                int mutation = CorruptionRules.mutationFor(selected);
                selected.getPersistentData().m_128405_(CorruptionRules.MUTATION_TAG, mutation);
                ModNetwork.sendTo(player, new CorruptionSyncPacket(selected.m_20148_(), mutation));
            }
        }
    }

    public static void syncNearby(ServerPlayer player) {
        if (player.f_19797_ % 40 != 0) return;

        for (LivingEntity entity : player.m_284548_().m_6443_(
                LivingEntity.class,
                player.m_20191_().m_82400_(144.0D),
                CorruptionRules::isCorrupted)) {
            ModNetwork.sendTo(player, new CorruptionSyncPacket(entity.m_20148_(), entity.getPersistentData().m_128451_(CorruptionRules.MUTATION_TAG)));
        }
    }

    /**
     * If creation returns null the villager is left untouched. Otherwise the replacement copies
     * its position, rotation and custom name and is added to the level before the original is
     * removed.
     */
    private static void transformVillager(ServerLevel level, Villager villager) {
        ScreamingVillagerEntity corrupted = ModEntities.SCREAMING_VILLAGER.get().m_20615_(level);
        if (corrupted == null) return;

        corrupted.m_7678_(villager.m_20185_(), villager.m_20186_(), villager.m_20189_(), villager.m_146908_(), villager.m_146909_());
        if (villager.m_8077_()) corrupted.m_6593_(villager.m_7770_());
        corrupted.m_21530_();
        level.m_7967_(corrupted);
        villager.m_146870_();
    }

    /**
     * Same swap as transformVillager, but the caller builds the replacement, so a null here means
     * creation failed and the original mob stays.
     */
    private static void transformAnimal(ServerLevel level, LivingEntity original, AbstractHorrorEntity corrupted) {
        if (corrupted == null) return;
        corrupted.m_7678_(original.m_20185_(), original.m_20186_(), original.m_20189_(), original.m_146908_(), original.m_146909_());
        if (original.m_8077_()) corrupted.m_6593_(original.m_7770_());
        corrupted.m_21530_();
        level.m_7967_(corrupted);
        original.m_146870_();
    }

    /**
     * The cheapest gates run first: the entity must be a Mob on a ServerLevel, m_46462_ must be
     * true, f_19797_ must be a multiple of 5, and the type must be supported and tagged.
     */
    @SubscribeEvent
    public static void livingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity instanceof Mob mob) || !(entity.m_9236_() instanceof ServerLevel level)) return;
        if (!level.m_46462_() || entity.f_19797_ % 5 != 0 || !CorruptionRules.isSupported(entity)) return;
        int night = NightmareDirector.getNightNumber(level);
        if (!CorruptionRules.isCorrupted(entity)) return;

        Player target = level.m_45930_(entity, 64.0D);
        if (target == null || target.m_5833_() || target.m_7500_()) return;

        mob.m_21561_(true);
        mob.m_21563_().m_24960_(target, 45.0F, 45.0F);
        mob.m_21573_().m_5624_(target, chaseSpeed(entity, night));

        if (entity.f_19797_ % 10 == 0) {
            level.m_8767_(entity instanceof Villager || entity instanceof IronGolem ? ParticleTypes.f_123745_ : ParticleTypes.f_123762_,
                    entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.65D, entity.m_20189_(),
                    2, entity.m_20205_() * 0.35D, entity.m_20206_() * 0.25D, entity.m_20205_() * 0.35D, 0.005D);
        }

        // Offset by entity id so nearby corrupted mobs don't all scream on the same tick
        int screamInterval = Math.max(45, 125 - night * 4);
        // This code only runs on ticks divisible by 5, so the 5-wide window is hit exactly once
        // per cycle when the interval is itself a multiple of 5. On night 5 the interval is 125 -
        // 20 = 105, giving one scream every 105 ticks; from night 20 on it stays at 45.
        if (Math.floorMod(entity.f_19797_ + entity.m_19879_() * 13, screamInterval) < 5) {
            entity.m_5496_(scream(entity), 1.05F, 0.32F + entity.m_217043_().m_188501_() * 0.22F);
        }

        // A mob 0.9 wide gets max(2.2, 2.2) = 2.2, and wider mobs reach further. The distance
        // value is compared against reach * reach.
        double reach = Math.max(2.2D, entity.m_20205_() + 1.3D);
        // Checked only on 5-tick steps, this 30-tick window lets each mob strike exactly once
        // every 30 ticks while in reach, offset by its id.
        if (entity.m_20280_(target) <= reach * reach && Math.floorMod(entity.f_19797_ + entity.m_19879_(), 30) < 5) {
            target.m_6469_(entity.m_269291_().m_269333_(mob), attackDamage(entity, night));
            if (target instanceof ServerPlayer serverPlayer) {
                int pulse = entity instanceof Villager || entity instanceof IronGolem ? HorrorPulsePacket.GRIN : HorrorPulsePacket.EYES;
                ModNetwork.sendTo(serverPlayer, new HorrorPulsePacket(pulse));
            }
        }
    }

    /**
     * The night bonus grows by 0.025 per night and caps at 0.55 from night 22. On night 10 a
     * chicken runs at 1.65 + 0.25 = 1.9, while an iron golem gets half the bonus: 1.05 + 0.125 =
     * 1.175.
     */
    private static double chaseSpeed(LivingEntity entity, int night) {
        double nightBoost = Math.min(0.55D, night * 0.025D);
        if (entity instanceof Chicken || entity instanceof Cat) return 1.65D + nightBoost;
        if (entity instanceof Wolf || entity instanceof AbstractHorse) return 1.48D + nightBoost;
        if (entity instanceof IronGolem) return 1.05D + nightBoost * 0.5D;
        return 1.28D + nightBoost;
    }

    /**
     * The bonus is 0.35 per night, capped at 6 from night 18. On night 10 an iron golem hits for
     * 12 + 3.5 = 15.5 and a chicken for 2.5 + 1.75 = 4.25.
     */
    private static float attackDamage(LivingEntity entity, int night) {
        float boost = Math.min(6.0F, night * 0.35F);
        if (entity instanceof IronGolem) return 12.0F + boost;
        if (entity instanceof Wolf || entity instanceof AbstractHorse) return 6.0F + boost;
        if (entity instanceof Chicken || entity instanceof Cat) return 2.5F + boost * 0.5F;
        return 4.0F + boost;
    }

    private static SoundEvent scream(LivingEntity entity) {
        if (entity instanceof Villager) return SoundEvents.f_12363_;
        if (entity instanceof Cow) return SoundEvents.f_144171_;
        if (entity instanceof Wolf || entity instanceof Cat) return SoundEvents.f_12619_;
        if (entity instanceof IronGolem) return SoundEvents.f_12057_;
        if (entity instanceof Sheep) return SoundEvents.f_11922_;
        if (entity instanceof Pig) return SoundEvents.f_11957_;
        if (entity instanceof Chicken) return SoundEvents.f_12227_;
        return SoundEvents.f_11972_;
    }
}

/*
 * Decides which mobs can be corrupted, from which night, and which mutation number each gets; that
 * number is stored under MUTATION_TAG in persistent data. Zero means untouched, so isCorrupted
 * treats any positive value as corrupted.
 */
package com.valbevia.mindsend.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.npc.Villager;

public final class CorruptionRules {
    /**
     * The key shared by the writer in CorruptionEvents.corruptForNight and every reader of the
     * mutation value.
     */
    public static final String MUTATION_TAG = "MindsEndMutation";
    /**
     * Values 1 to 8 are sent in CorruptionSyncPacket and must stay positive, since 0 reads as not
     * corrupted.
     */
    public static final int COW_BROKEN_NECK = 1;
    public static final int WOLF_STILTS = 2;
    public static final int CAT_NEEDLE = 3;
    public static final int GOLEM_CROOKED = 4;
    public static final int SHEEP_FLATTENED = 5;
    public static final int PIG_WIDE = 6;
    public static final int CHICKEN_TOWER = 7;
    public static final int HORSE_SPIDER = 8;

    private CorruptionRules() {
    }

    public static boolean isSupported(LivingEntity entity) {
        return entity instanceof Cow
                || entity instanceof Villager
                || entity instanceof Wolf
                || entity instanceof Cat
                || entity instanceof IronGolem
                || entity instanceof Sheep
                || entity instanceof Pig
                || entity instanceof Chicken
                || entity instanceof AbstractHorse;
    }

    /**
     * On night 6, cows, sheep, pigs, villagers, wolves and cats qualify, while iron golems wait
     * until night 7. Unsupported types get Integer.MAX_VALUE and never qualify.
     */
    public static boolean isEligible(LivingEntity entity, int night) {
        return night >= unlockNight(entity);
    }

    public static boolean isCorrupted(LivingEntity entity) {
        return entity.getPersistentData().m_128451_(MUTATION_TAG) > 0;
    }

    public static int mutationFor(LivingEntity entity) {
        if (entity instanceof Cow) return COW_BROKEN_NECK;
        if (entity instanceof Wolf) return WOLF_STILTS;
        if (entity instanceof Cat) return CAT_NEEDLE;
        if (entity instanceof IronGolem) return GOLEM_CROOKED;
        if (entity instanceof Sheep) return SHEEP_FLATTENED;
        if (entity instanceof Pig) return PIG_WIDE;
        if (entity instanceof Chicken) return CHICKEN_TOWER;
        if (entity instanceof AbstractHorse) return HORSE_SPIDER;
        // Villagers and unsupported types get 0; corruptForNight replaces villagers with a new
        // entity instead of tagging them.
        return 0;
    }

    private static int unlockNight(LivingEntity entity) {
        if (entity instanceof Cow || entity instanceof Sheep || entity instanceof Pig) return 4;
        if (entity instanceof Villager) return 5;
        if (entity instanceof Wolf || entity instanceof Cat) return 6;
        if (entity instanceof IronGolem) return 7;
        if (entity instanceof Chicken || entity instanceof AbstractHorse) return 8;
        return Integer.MAX_VALUE;
    }
}

/*
 * Runs per-player night events on the server, with tick as the entry point for a given night
 * number. Markers in the player's persistent data let each one-shot event fire once per night. A
 * stored time value paces the waves that repeat after that. Every spawn path (waves through
 * chooseHorror, the nightly screamer, the tall watcher and the observer behind the player) ends in
 * placeOnSurface. Nights 1 to 3 get only the screamer and the tall watcher; from night 4 an
 * opening wave fires once, then timed waves follow.
 */
package com.valbevia.mindsend.event;

import com.valbevia.mindsend.entity.AbstractHorrorEntity;
import com.valbevia.mindsend.entity.ArchivistEntity;
import com.valbevia.mindsend.entity.ObserverEntity;
import com.valbevia.mindsend.entity.ScreamingCowEntity;
import com.valbevia.mindsend.entity.ScreamingSheepEntity;
import com.valbevia.mindsend.entity.ScreamingVillagerEntity;
import com.valbevia.mindsend.entity.TallWatcherEntity;
import com.valbevia.mindsend.network.HorrorPulsePacket;
import com.valbevia.mindsend.network.ModNetwork;
import com.valbevia.mindsend.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public final class NightmareDirector {
    /**
     * Keys in the player's persistent data: the three night keys hold the last night their event
     * fired, and the time key holds the m_46467_ value of the last wave.
     */
    private static final String LAST_OPENING_NIGHT = "MindsEndLastOpeningNight";
    private static final String LAST_SCREAMER_NIGHT = "MindsEndLastScreamerNight";
    private static final String LAST_WAVE_TIME = "MindsEndLastWaveTime";
    private static final String LAST_TALL_WATCHER_NIGHT = "MindsEndLastTallWatcherNight";

    private NightmareDirector() {
    }

    /**
     * Divides the m_46468_ value by 24000, floors it and adds 1, so 0 to 23999 is night 1 and
     * 50000 gives 2.08, floored to 2, which is night 3; the max keeps a negative value such as
     * -30000 (floor -2, plus 1 is -1) at night 1.
     */
    public static int getNightNumber(ServerLevel level) {
        return Math.max(1, Mth.m_14107_(level.m_46468_() / 24000.0D) + 1);
    }

    public static void tick(ServerPlayer player, int night) {
        ServerLevel level = player.m_284548_();
        if (level.m_46791_() == Difficulty.PEACEFUL || player.m_5833_()) {
            return;
        }

        // The screamer marker is written before the spawn, so a screamer that finds no place is
        // not retried that night.
        int lastScreamerNight = player.getPersistentData().m_128451_(LAST_SCREAMER_NIGHT);
        if (lastScreamerNight != night) {
            player.getPersistentData().m_128405_(LAST_SCREAMER_NIGHT, night);
            spawnNightlyScreamer(player, night);
        }

        // This marker is set only when spawnTallWatcher returns true, which includes when one
        // already stands within 128 blocks, so failed tries repeat on later ticks.
        int lastTallWatcherNight = player.getPersistentData().m_128451_(LAST_TALL_WATCHER_NIGHT);
        if (lastTallWatcherNight != night && spawnTallWatcher(player)) {
            player.getPersistentData().m_128405_(LAST_TALL_WATCHER_NIGHT, night);
        }

        if (night <= 3) {
            return;
        }

        // The opening sets the wave time too, so the first timed wave waits a full cooldown after
        // the opening.
        int lastOpeningNight = player.getPersistentData().m_128451_(LAST_OPENING_NIGHT);
        if (lastOpeningNight != night) {
            player.getPersistentData().m_128405_(LAST_OPENING_NIGHT, night);
            player.getPersistentData().m_128356_(LAST_WAVE_TIME, level.m_46467_());
            player.m_5661_(Component.m_237110_("message.mindsend.night", night), false);
            // Nights past 10 reuse the story_night_10 key.
            player.m_5661_(Component.m_237115_("message.mindsend.story_night_" + Math.min(night, 10)), false);
            CorruptionEvents.corruptForNight(player, night, 2 + player.m_217043_().m_188503_(2));
            spawnObserverBehind(player, 58 + player.m_217043_().m_188503_(5));
            spawnWave(player, night, true);
            ModNetwork.sendTo(player, new HorrorPulsePacket(night == 1 ? HorrorPulsePacket.EYES : HorrorPulsePacket.INNER_VOICE));
            return;
        }

        long lastWave = player.getPersistentData().m_128454_(LAST_WAVE_TIME);
        // Cooldown is 3600 minus 120 per night, floored at 1200, in the units of m_46467_: night 5
        // gives 3000, and night 20 and later give 1200.
        int waveCooldown = Math.max(1200, 3600 - night * 120);
        if (level.m_46467_() - lastWave >= waveCooldown) {
            player.getPersistentData().m_128356_(LAST_WAVE_TIME, level.m_46467_());
            spawnObserverBehind(player, 42 + player.m_217043_().m_188503_(18));
            spawnWave(player, night, false);

            // The threshold is 0.18 plus 0.035 per night, capped at 0.65: night 4 gives 0.32,
            // night 13 gives 0.635, and night 14 onward stays at 0.65.
            if (player.m_217043_().m_188501_() < Math.min(0.65F, 0.18F + night * 0.035F)) {
                int pulse;
                // GRIN is possible only from night 7 and only when the extra draw passes;
                // otherwise EYES is sent.
                if (night >= 7 && player.m_217043_().m_188499_()) {
                    pulse = HorrorPulsePacket.GRIN;
                } else {
                    pulse = HorrorPulsePacket.EYES;
                }
                ModNetwork.sendTo(player, new HorrorPulsePacket(pulse));
            }

            if (player.m_217043_().m_188503_(3) == 0) {
                // The 1 offset makes the keys start at chat_1.
                int line = 1 + player.m_217043_().m_188503_(6);
                player.m_5661_(Component.m_237115_("message.mindsend.chat_" + line), false);
            }
        }
    }

    /**
     * Counts AbstractHorrorEntity within the player's box grown by 96 and caps the total at min(8,
     * 2 + night / 2). The wave is trimmed to the room left. For example, night 6 with 3 nearby
     * gives cap 5 and room 2; a timed wave of 1 + 6 / 4 = 2 fits, and an opening wave of 1 + 6 / 3
     * = 3 is cut to 2. A null mob or failed placement is not retried, so fewer may appear.
     */
    private static void spawnWave(ServerPlayer player, int night, boolean openingWave) {
        ServerLevel level = player.m_284548_();
        int nearby = level.m_45976_(AbstractHorrorEntity.class, player.m_20191_().m_82400_(96.0D)).size();
        int cap = Math.min(8, 2 + night / 2);
        if (nearby >= cap) {
            return;
        }

        int wave = openingWave ? Math.min(4, 1 + night / 3) : Math.min(5, 1 + night / 4);
        wave = Math.min(wave, cap - nearby);
        for (int i = 0; i < wave; i++) {
            Mob mob = chooseHorror(level, player, night);
            if (mob != null) {
                spawnAround(player, mob, 18 + player.m_217043_().m_188503_(20));
            }
        }
    }

    /**
     * Checks one roll against rising thresholds in order, so each type also needs its minimum
     * night. On night 4 a roll of 0.1 skips the Weeper (night 5+) and gives a Hollow. On night 10
     * with an Archivist within 160 blocks, a roll under 0.06 falls through to the Weeper. Rolls of
     * 0.78 and above, or every roll on night 1, give an Observer.
     */
    private static Mob chooseHorror(ServerLevel level, ServerPlayer player, int night) {
        float roll = player.m_217043_().m_188501_();
        if (night >= 10 && roll < 0.06F && level.m_45976_(ArchivistEntity.class, player.m_20191_().m_82400_(160.0D)).isEmpty()) {
            return ModEntities.ARCHIVIST.get().m_20615_(level);
        }
        if (night >= 5 && roll < 0.24F) {
            return ModEntities.WEEPER.get().m_20615_(level);
        }
        if (night >= 4 && roll < 0.52F) {
            return ModEntities.HOLLOW.get().m_20615_(level);
        }
        if (night >= 2 && roll < 0.78F) {
            return ModEntities.MIMIC.get().m_20615_(level);
        }
        return ModEntities.OBSERVER.get().m_20615_(level);
    }

    private static void spawnNightlyScreamer(ServerPlayer player, int night) {
        ServerLevel level = player.m_284548_();
        // floorMod keeps the variant in 0 to 2, even if the sum were negative.
        int variant = Math.floorMod(night + player.m_217043_().m_188503_(3), 3);
        AbstractHorrorEntity entity = switch (variant) {
            case 0 -> ModEntities.SCREAMING_VILLAGER.get().m_20615_(level);
            case 1 -> ModEntities.SCREAMING_COW.get().m_20615_(level);
            default -> ModEntities.SCREAMING_SHEEP.get().m_20615_(level);
        };
        if (entity == null) {
            return;
        }

        entity.m_21530_();
        entity.m_6710_(player);

        // Tries up to 12 random points at distance 16 plus a bounded draw and stops at the first
        // successful placement; if all fail, the entity is dropped.
        for (int attempt = 0; attempt < 12; attempt++) {
            double angle = player.m_217043_().m_188500_() * Math.PI * 2.0D;
            int distance = 16 + player.m_217043_().m_188503_(13);
            int x = Mth.m_14107_(player.m_20185_() + Math.cos(angle) * distance);
            int z = Mth.m_14107_(player.m_20189_() + Math.sin(angle) * distance);
            if (placeOnSurface(player, entity, x, z)) {
                return;
            }
        }
    }

    private static void spawnObserverBehind(ServerPlayer player, int distance) {
        ObserverEntity observer = ModEntities.OBSERVER.get().m_20615_(player.m_284548_());
        if (observer == null) {
            return;
        }

        // Only the horizontal part of the view vector is used. Looking steeply up or down shortens
        // it, so the observer lands closer than the given distance.
        Vec3 behind = player.m_20182_().m_82546_(player.m_20252_(1.0F).m_82542_(distance, 0.0D, distance));
        // The placement result is ignored, so the observer gets only this one attempt.
        placeOnSurface(player, observer, Mth.m_14107_(behind.f_82479_), Mth.m_14107_(behind.f_82481_));
    }

    /**
     * Returns true without spawning when a watcher is already within 128 blocks, which keeps it to
     * one nearby. Otherwise it tries up to 24 points on a ring of exactly 60 blocks and returns
     * false if none takes the entity.
     */
    private static boolean spawnTallWatcher(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        if (!level.m_45976_(TallWatcherEntity.class, player.m_20191_().m_82400_(128.0D)).isEmpty()) {
            return true;
        }

        TallWatcherEntity watcher = ModEntities.TALL_WATCHER.get().m_20615_(level);
        if (watcher == null) {
            return false;
        }

        watcher.m_21530_();
        watcher.m_6710_(player);
        for (int attempt = 0; attempt < 24; attempt++) {
            double angle = player.m_217043_().m_188500_() * Math.PI * 2.0D;
            int x = Mth.m_14107_(player.m_20185_() + Math.cos(angle) * 60.0D);
            int z = Mth.m_14107_(player.m_20189_() + Math.sin(angle) * 60.0D);
            if (placeOnSurface(player, watcher, x, z)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One attempt at a random angle on a ring of the given radius; a failed placement is dropped.
     */
    private static void spawnAround(ServerPlayer player, Mob mob, int distance) {
        double angle = player.m_217043_().m_188500_() * Math.PI * 2.0D;
        int x = Mth.m_14107_(player.m_20185_() + Math.cos(angle) * distance);
        int z = Mth.m_14107_(player.m_20189_() + Math.sin(angle) * distance);
        placeOnSurface(player, mob, x, z);
    }

    /**
     * When the player is more than 12 below the level's m_5736_ value, the mob uses the player's
     * own block height; otherwise it uses the MOTION_BLOCKING_NO_LEAVES heightmap top at x, z. The
     * mob is added only if the m_45784_ check passes, and the result of m_7967_ is returned.
     */
    private static boolean placeOnSurface(ServerPlayer player, Mob mob, int x, int z) {
        ServerLevel level = player.m_284548_();
        int y;
        if (player.m_20186_() < level.m_5736_() - 12) {
            y = player.m_20183_().m_123342_();
        } else {
            y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        }

        BlockPos pos = new BlockPos(x, y, z);
        // Random yaw in the 0 to 360 range, pitch 0.
        mob.m_20035_(pos, player.m_217043_().m_188501_() * 360.0F, 0.0F);
        if (level.m_45784_(mob)) {
            return level.m_7967_(mob);
        }
        return false;
    }
}

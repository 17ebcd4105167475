/*
 * Checks each horror mob's server-side behaviour by summoning it near the player and ticking the
 * game. Each check asserts the pulse packets, sounds, damage, attribute values and removals
 * written to HostLog. Timings are probed one tick either side of the expected moment, so a change
 * of one tick in a mob's timers breaks them. Several mobs may choose between two pulse types, so
 * the checks sum both counts.
 */
package com.valbevia.mindsend;

import com.valbevia.mindsend.entity.AbstractHorrorEntity;
import com.valbevia.mindsend.entity.ArchivistEntity;
import com.valbevia.mindsend.entity.HollowEntity;
import com.valbevia.mindsend.entity.MimicEntity;
import com.valbevia.mindsend.entity.ObserverEntity;
import com.valbevia.mindsend.entity.ScreamingCowEntity;
import com.valbevia.mindsend.entity.TallWatcherEntity;
import com.valbevia.mindsend.entity.WeeperEntity;

import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HorrorMobTest extends GameTestBase {
    @Test
    void observerPulsesOnceWatchedThenVanishesAndNeverAttacks() {
        ObserverEntity observer = summon("mindsend:observer", 0.5, 20, ObserverEntity.class);
        assertFalse(observer.m_7327_(game.player));
        // Eight ticks of being looked at must send one type 1 pulse and the enderman stare sound.
        run("look mindsend:observer", "tick 8");
        assertEquals(1, log("HorrorPulsePacket[type=1]").size());
        assertEquals(1, log("minecraft:entity.enderman.stare from " + observer).size());
        run("tick 16");
        assertFalse(observer.isRemoved());
        // The observer leaves on the 25th tick, not the 24th, with one teleport sound.
        run("tick 1");
        assertTrue(observer.isRemoved());
        assertEquals(1, log("minecraft:entity.enderman.teleport from " + observer).size());
        // Unwatched, it only vanishes once the player is within five blocks.
        ObserverEntity near = summon("mindsend:observer", 0.5, 8, ObserverEntity.class);
        run("look 180 0", "tick 5");
        assertFalse(near.isRemoved());
        // Moving to z 5 brings the player within three blocks of the observer at z 8.
        run("tp 0.5 64 5", "tick 1");
        assertTrue(near.isRemoved());
    }

    @Test
    void mimicImitatesItsTargetAndReappearsBehindWhenFar() {
        MimicEntity mimic = summon("mindsend:mimic", 0.5, 10, MimicEntity.class);
        mimic.m_6710_(game.player);
        // Nothing is sent for 99 ticks after the player moves 300 blocks away, and the mimic acts
        // on the 100th.
        run("tp 300.5 64 0.5", "tick 99");
        assertTrue(log("HorrorPulsePacket[type=").isEmpty());
        run("tick 1");
        // The mimic picks either pulse 2 or 11, and either the hurt sound or the door sound, so
        // each pair must sum to one.
        assertEquals(1, log("HorrorPulsePacket[type=2]").size() + log("HorrorPulsePacket[type=11]").size());
        assertEquals(1, log("minecraft:entity.player.hurt from " + mimic).size() + log("minecraft:block.wooden_door.open from " + mimic).size());
        assertEquals(300.5D, mimic.m_20185_(), 1.0E-6D);
        // The mimic lands at x 300.5 and z -4, in line with the player's x.
        assertEquals(-4.0D, mimic.m_20189_(), 1.0E-6D);
    }

    @Test
    void hollowRunsFasterInTheDarkAndItsHitsMayGrin() {
        HollowEntity hollow = summon("mindsend:hollow", 1.5, 1.5, HollowEntity.class);
        hollow.m_6710_(game.player);
        run("difficulty peaceful", "time set " + night(1), "tick 35");
        // At night the speed is 0.43, against 0.29 by day, which is about 1.48 times faster.
        assertEquals(0.43D, hollow.m_21051_(Attributes.f_22279_).getValue());
        assertFalse(log("[damage] Steve took 11.0 from mob by " + hollow).isEmpty());
        run("time set " + day(1), "tick 35");
        assertEquals(0.29D, hollow.m_21051_(Attributes.f_22279_).getValue());
        // 28% of landed hits send the grin, then none for 140 ticks: 30 hits miss it one time in 20000.
        run("tick 600");
        assertFalse(log("HorrorPulsePacket[type=9]").isEmpty());
    }

    @Test
    void weeperFreezesAndScaresOnlyOnANewGlance() {
        WeeperEntity weeper = summon("mindsend:weeper", 0.5, 12, WeeperEntity.class);
        weeper.m_6710_(game.player);
        run("look mindsend:weeper", "tick 20");
        // The first glance sends one pulse of type 7 or 10.
        assertEquals(1, log("HorrorPulsePacket[type=7]").size() + log("HorrorPulsePacket[type=10]").size());
        assertFalse(weeper.m_6094_());
        // Starting 12 blocks away, it may close under two blocks during 20 watched ticks.
        assertTrue(distance(weeper) > 10.0D, "it hardly moves while watched");
        // Looking away for 100 ticks and then back counts as a new glance, so a second pulse and
        // shriek follow.
        run("look 180 0", "tick 100", "look mindsend:weeper", "tick 1");
        assertEquals(2, log("HorrorPulsePacket[type=7]").size() + log("HorrorPulsePacket[type=10]").size());
        assertEquals(2, log("minecraft:block.sculk_shrieker.shriek from " + weeper).size());
    }

    @Test
    void archivistBarFollowsHealthPulsesSummonsAndLeavesOnPeaceful() {
        ArchivistEntity archivist = summon("mindsend:archivist", 0.5, 30, ArchivistEntity.class);
        assertEquals(1, log("[boss bar] The Archivist shown to Steve").size());
        archivist.m_6710_(game.player);
        // In creative, 70 damage leaves 61% on the bar.
        run("gamemode creative", "damage mindsend:archivist 70", "tick 1");
        assertEquals(1, log("[boss bar] The Archivist: 61% (PURPLE)").size());
        archivist.m_6710_(game.player);
        run("tick 119");
        // The 119 ticks bring one type 8 pulse and one wither sound.
        assertEquals(1, log("HorrorPulsePacket[type=8]").size());
        assertEquals(1, log("minecraft:entity.wither.ambient from " + archivist).size());
        // While the player is in creative no minion appears.
        assertTrue(all(AbstractHorrorEntity.class).size() == 1, "no minion without a target");
        // Back in survival, 40 ticks bring one minion, since health is already under 65%.
        run("gamemode survival", "tick 40");
        assertEquals(2, all(AbstractHorrorEntity.class).size(), "a minion below 65% health");
        // Peaceful removes the archivist at once and hides its bar.
        run("difficulty peaceful", "tick 1");
        assertTrue(archivist.isRemoved());
        assertEquals(1, log("[boss bar] The Archivist hidden from Steve").size());
    }

    @Test
    void screamersScareEachPlayerOnceByKindAndScreamWhileHunting() {
        ScreamingCowEntity cow = summon("mindsend:screaming_cow", 0.5, 10, ScreamingCowEntity.class);
        summon("mindsend:screaming_villager", 10, 0.5, AbstractHorrorEntity.class);
        summon("mindsend:screaming_sheep", -10, 0.5, AbstractHorrorEntity.class);
        cow.m_6710_(game.player);
        run("tick 62");
        // Pulses 12, 13 and 14 are the villager, cow and sheep scares, matching the images
        // ClientTest expects for them, and each is sent once.
        for (int type = 12; type <= 14; type++) {
            assertEquals(1, log("HorrorPulsePacket[type=" + type + "]").size(), "pulse " + type);
        }
        // Only the cow, given the player as target, has to scream.
        assertEquals(1, log("minecraft:entity.goat.screaming.ambient from " + cow).size());
    }

    @Test
    void tallWatcherTurnsHurtsWhileWatchedRushesAndStaysPut() {
        TallWatcherEntity watcher = summon("mindsend:tall_watcher", 30.5, 0.5, TallWatcherEntity.class);
        assertFalse(watcher.m_6094_());
        run("tick 1");
        // One tick after spawning at x 30.5, the watcher's f_20885_ must read 90.
        assertEquals(90.0F, watcher.f_20885_, 0.01F);
        run("look mindsend:tall_watcher", "tick 119");
        // 119 watched ticks must do five hits of 1.0 magic damage.
        assertEquals(5, log("[damage] Steve took 1.0 from magic").size());
        assertFalse(watcher.isRemoved());
        // The rush comes on the 120th watched tick: a type 15 pulse, then removal.
        run("tick 1");
        assertEquals(1, log("HorrorPulsePacket[type=15]").size());
        assertTrue(watcher.isRemoved());
        TallWatcherEntity unseen = summon("mindsend:tall_watcher", 0.5, 60, TallWatcherEntity.class);
        run("look 180 0", "tick 1798");
        assertFalse(unseen.isRemoved());
        // Unwatched, it stays put at z 60 for 1798 ticks.
        assertEquals(60.0D, unseen.m_20189_());
        // Two more ticks make 1800, which is 90 seconds at 20 ticks a second, and it is gone.
        run("tick 2");
        assertTrue(unseen.isRemoved(), "gone after 90 seconds");
    }
}

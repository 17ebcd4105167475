/*
 * Each test sets up the world through console commands and helpers from GameTestBase, advances
 * ticks, and then checks the host's log lines and the entities present. Together the tests cover
 * when the night state reaches the client, what spawns each night and where, and which difficulty
 * or game mode stops spawning. They also cover night 4's opening and its timed waves with their
 * cap, and how animals become corrupted and attack.
 */
package com.valbevia.mindsend;

import com.valbevia.mindsend.client.ClientCorruptionState;
import com.valbevia.mindsend.client.ClientMindState;
import com.valbevia.mindsend.entity.AbstractHorrorEntity;
import com.valbevia.mindsend.entity.HollowEntity;
import com.valbevia.mindsend.entity.ObserverEntity;
import com.valbevia.mindsend.entity.ScreamingCowEntity;
import com.valbevia.mindsend.entity.TallWatcherEntity;
import com.valbevia.mindsend.event.CorruptionRules;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NightmareTest extends GameTestBase {
    @Test
    void nightStateReachesTheClientEveryTwentiethTick() {
        // Nineteen ticks pass with no packet and the twentieth sends one, which pins the sync to
        // every twentieth tick.
        run("time set " + night(3), "tick 19");
        assertTrue(log("NightStatePacket").isEmpty());
        run("tick 1");
        assertEquals(List.of("[net] Steve <- NightStatePacket[night=3, nighttime=true]"), log("NightStatePacket"));
        // The client-side state must show the packet's fields once it has been handled.
        assertEquals(3, ClientMindState.getNight());
        assertTrue(ClientMindState.isNighttime());
    }

    @Test
    void eachNightBringsOneScreamerNearAndATallWatcherFar() {
        run("time set " + night(1), "tick 20");
        AbstractHorrorEntity screamer = one(AbstractHorrorEntity.class);
        assertTrue(screamer.getType().toString().startsWith("mindsend:screaming_"));
        assertTrue(distance(screamer) >= 15.0D && distance(screamer) <= 29.5D, "screamer at " + distance(screamer));
        assertEquals(60.0D, distance(one(TallWatcherEntity.class)), 1.5D);
        // A second sync on the same night checks that the screamer is spawned once per night, not
        // once per sync.
        run("tick 20");
        assertEquals(1, all(AbstractHorrorEntity.class).size(), "one screamer a night");
        assertTrue(log("Night 1").isEmpty(), "no waves before night 4");
    }

    @Test
    void noNightmaresOnPeacefulOrForSpectators() {
        // Peaceful is tried first; then the same night is retried on hard as a spectator, so each
        // condition on its own is shown to block spawning.
        run("difficulty peaceful", "time set " + night(5), "tick 20");
        assertTrue(all(AbstractHorrorEntity.class).isEmpty());
        run("difficulty hard", "gamemode spectator", "tick 20");
        assertTrue(all(AbstractHorrorEntity.class).isEmpty());
        assertTrue(all(TallWatcherEntity.class).isEmpty());
    }

    @Test
    void nightFourOpensWithMessagesWatcherWaveAndPulseThenTimedWaves() {
        // Creative mode still gets the night's horrors, unlike spectator mode in the test above.
        run("gamemode creative", "time set " + night(4), "tick 20");
        assertEquals(1, log("[chat] Steve sees: Night 4").size());
        assertEquals(1, log("The animals have stopped making their usual sounds.").size());
        assertEquals(1, log("HorrorPulsePacket[type=11]").size());
        assertTrue(all(ObserverEntity.class).stream().anyMatch(observer -> observer.m_20189_() < -55.0D), "an observer behind the player");
        // Screamer, watcher and an opening wave of two: the cap of four on night 4.
        assertEquals(4, all(AbstractHorrorEntity.class).size());
        // The additions logged so far are counted here, so the later checks look only at entities
        // added after the opening wave.
        int added = log("[entity] +").size();
        // Ticks 21 to 3120 of the night add nothing, and ticks 3121 to 3140 add a wave, so the
        // cooldown runs out somewhere in that last window of 20 ticks.
        run("tick 3100");
        assertEquals(added, log("[entity] +").size(), "nothing new before the cooldown");
        run("tick 20");
        List<String> after = log("[entity] +");
        assertTrue(after.size() > added && after.get(added).contains("+ mindsend:observer"), "a timed wave opens with a watcher");
        // The night title is still logged only once, so a timed wave does not repeat the night's
        // opening message.
        assertEquals(1, log("[chat] Steve sees: Night 4").size());
    }

    @Test
    void waveCapCountsTheHorrorsAlreadyNear() {
        for (int i = 0; i < 4; i++) {
            // The four hollows stand at x 30 to 33 before night falls, close enough to the player
            // to count toward the cap.
            summon("mindsend:hollow", 30 + i, 0, HollowEntity.class);
        }
        run("gamemode creative", "time set " + night(4), "tick 20");
        // Four horrors already fill night 4's cap: only the screamer and the watcher come.
        assertEquals(6, all(AbstractHorrorEntity.class).size());
    }

    @Test
    void nightFourReplacesCowsTagsPigsAndTheyHunt() {
        // The wolf stays untouched because wolves unlock only on night 6, as the unlock list in
        // the next test shows.
        LivingEntity cow = summon("cow", 4, 4, LivingEntity.class);
        LivingEntity pig = summon("pig", -4, 4, LivingEntity.class);
        LivingEntity wolf = summon("wolf", 4, -4, LivingEntity.class);
        run("time set " + night(4), "tick 20");
        assertTrue(cow.isRemoved());
        assertTrue(all(ScreamingCowEntity.class).stream().anyMatch(screaming -> screaming.m_20185_() == 4.0D && screaming.m_20189_() == 4.0D));
        assertEquals(CorruptionRules.PIG_WIDE, pig.getPersistentData().m_128451_(CorruptionRules.MUTATION_TAG));
        // The client must hold the same mutation as the server-side tag, so the tag is synced and
        // not kept on the server only.
        assertEquals(CorruptionRules.PIG_WIDE, ClientCorruptionState.get(pig.m_20148_()));
        assertFalse(CorruptionRules.isCorrupted(wolf));
        // One hit window every 30 ticks and one scream every 109 on night 4.
        run("tick 110");
        // The damage line names the pig as the source, so the tagged pig itself attacked the
        // player.
        assertFalse(log("[damage] Steve took 5.4 from mob by " + pig).isEmpty());
        assertFalse(log("HorrorPulsePacket[type=10]").isEmpty());
        assertFalse(log("minecraft:entity.hoglin.angry from " + pig).isEmpty());
    }

    @Test
    void corruptionRulesUnlockEachTypeOnItsNight() {
        // Each type is checked on the night before its unlock and on the unlock night, so the two
        // lists must keep the same order and length.
        List<EntityType<? extends Mob>> types = List.of(EntityType.COW, EntityType.VILLAGER, EntityType.WOLF, EntityType.CAT,
                EntityType.IRON_GOLEM, EntityType.CHICKEN, EntityType.HORSE);
        List<Integer> unlock = List.of(4, 5, 6, 6, 7, 8, 8);
        for (int i = 0; i < types.size(); i++) {
            Mob mob = types.get(i).m_20615_(game.level);
            assertFalse(CorruptionRules.isEligible(mob, unlock.get(i) - 1), types.get(i) + " before its night");
            assertTrue(CorruptionRules.isEligible(mob, unlock.get(i)), types.get(i) + " on its night");
        }
        // A mod entity is not a supported type, and it stays ineligible even on night 1000.
        Mob hollow = summon("mindsend:hollow", 40, 40, Mob.class);
        assertFalse(CorruptionRules.isSupported(hollow));
        assertFalse(CorruptionRules.isEligible(hollow, 1000));
        // A villager is eligible on night 5, but mutationFor still gives 0 for it, while a horse
        // maps to HORSE_SPIDER.
        assertEquals(0, CorruptionRules.mutationFor(EntityType.VILLAGER.m_20615_(game.level)));
        assertEquals(CorruptionRules.HORSE_SPIDER, CorruptionRules.mutationFor(EntityType.HORSE.m_20615_(game.level)));
    }

    @Test
    void taggedGolemHitsHardWithTheGrinPulse() {
        LivingEntity golem = summon("iron_golem", 1.5, 0.5, LivingEntity.class);
        // The tag is set by hand, so the golem counts as corrupted without waiting for its night-7
        // unlock; the peaceful difficulty set below still lets it hit for 15.5.
        golem.getPersistentData().m_128405_(CorruptionRules.MUTATION_TAG, CorruptionRules.GOLEM_CROOKED);
        run("difficulty peaceful", "time set " + night(10), "tick 30");
        assertFalse(log("[damage] Steve took 15.5 from mob by " + golem).isEmpty());
        assertFalse(log("HorrorPulsePacket[type=9]").isEmpty());
    }
}

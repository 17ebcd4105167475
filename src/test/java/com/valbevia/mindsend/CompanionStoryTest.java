/*
 * Follows the lost companion's story day by day through host commands and checks its chat lines,
 * its behaviour and what it keeps. The join helper brings the game to day 2, when the companion
 * appears. The tests then move time to later days to reach the glitch lines, corruption on day 8,
 * death drops and the story's end. Other checks cover following and defence, removal of
 * unregistered companions, gifts, and what a world reload preserves. CompanionStoryData is read to
 * confirm the story's saved state.
 */
package com.valbevia.mindsend;

import com.valbevia.mindsend.entity.HollowEntity;
import com.valbevia.mindsend.entity.LostCompanionEntity;
import com.valbevia.mindsend.event.CorruptionRules;
import com.valbevia.mindsend.story.CompanionStoryData;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CompanionStoryTest extends GameTestBase {
    /**
     * Setting day 2, which is 25000 ticks, and ticking 20 must make exactly one companion; one
     * fails otherwise.
     */
    private LostCompanionEntity join() {
        run("difficulty peaceful", "time set " + day(2), "tick 20");
        return one(LostCompanionEntity.class);
    }

    @Test
    void companionJoinsOnDayTwoWithOneLineADay() {
        // On day 1 no companion may exist yet.
        run("difficulty peaceful", "time set " + day(1), "tick 20");
        assertTrue(all(LostCompanionEntity.class).isEmpty());
        LostCompanionEntity companion = join();
        assertEquals(game.player.m_20148_(), companion.getOwnerUUID());
        assertEquals(List.of("[chat] Steve sees: ? joined the game", "[chat] Steve sees: <?> I don't remember joining this world."), log("[chat]"));
        // Moving on to day 3 adds exactly one new line, and the companion is the same entity.
        run("tick 40", "time set " + day(3), "tick 20");
        assertEquals(List.of("[chat] Steve sees: ? joined the game", "[chat] Steve sees: <?> I don't remember joining this world.",
                "[chat] Steve sees: <?> Do you know this place? I think I lived here once."), log("[chat]"));
        assertEquals(companion, one(LostCompanionEntity.class));
    }

    @Test
    void companionFollowsDefendsAndComesBackInsteadOfDying() {
        LostCompanionEntity companion = join();
        // After a teleport to x 100.5, one tick must bring the companion to x 102.0, 1.5 blocks
        // off in x.
        run("tp 100.5 64 0.5", "tick 1");
        assertEquals(102.0D, companion.m_20185_(), 1.0E-6D);
        // The companion is first aimed at a far hollow, so the switch checked below shows it
        // dropping that target for the one that hurt its owner.
        HollowEntity far = summon("mindsend:hollow", 130, 30, HollowEntity.class);
        companion.m_6710_(far);
        HollowEntity biter = summon("mindsend:hollow", 101.5, 0.5, HollowEntity.class);
        biter.m_6710_(game.player);
        run("difficulty normal", "tick 2");
        assertFalse(log("[damage] Steve took 11.0 from mob by " + biter).isEmpty());
        assertEquals(biter, companion.m_5448_(), "the companion turns on what hurt its owner");
        run("tick 20");
        assertFalse(log("[damage] " + biter + " took 7.0 from mob by " + companion).isEmpty());
        // Killing the companion must not remove it: it announces its return once and is back at
        // full health of 40.
        run("kill mindsend:lost_companion");
        assertEquals(1, log("[chat] Steve sees: ? came back.").size());
        assertTrue(companion.m_6084_());
        assertEquals(40.0F, companion.m_21223_());
    }

    @Test
    void glitchLinesFromDaySixAndCorruptionOnDayEight() {
        LostCompanionEntity companion = join();
        // Day 6 over 500 ticks brings exactly one fixed glitch line.
        run("time set " + day(6), "tick 500");
        assertEquals(1, log("<?> I c@n h34r th3m.").size());
        run("time set " + day(7), "tick 1200");
        // Day 7 lines are random: 18 to 45 characters drawn from capitals, digits and a few
        // symbols.
        assertTrue(log("[chat] Steve sees: <?> ").stream().anyMatch(line -> line.matches(".*<\\?> [A-Z0-9#?%&/\\\\]{18,45}")), "a random glitch line on day 7");
        run("time set " + day(8), "tick 20");
        assertTrue(companion.isCorrupted());
        // Corruption doubles maximum health to 80 and turns the companion on its owner.
        assertEquals(80.0F, companion.m_21233_());
        assertEquals(game.player, companion.m_5448_());
        assertEquals(1, log("THEY FOUND ME").size());
        run("tick 20");
        // Twenty ticks after corruption a type 9 pulse has been sent.
        assertFalse(log("HorrorPulsePacket[type=9]").isEmpty());
    }

    @Test
    void onlyTheRegisteredCompanionLives() {
        LostCompanionEntity companion = join();
        // A companion summoned by command is not the registered one, so it must be gone after one
        // tick.
        LostCompanionEntity stray = summon("mindsend:lost_companion", 5, 5, LostCompanionEntity.class);
        run("tick 1");
        assertTrue(stray.isRemoved());
        assertFalse(companion.isRemoved());
    }

    @Test
    void ownerGivesTheUncorruptedCompanionOneItemAtATime() {
        LostCompanionEntity companion = join();
        // Of a stack of three diamonds, the companion takes exactly one and the player keeps two.
        run("give minecraft:diamond 3", "use mindsend:lost_companion");
        assertEquals("1 minecraft:diamond", companion.m_21205_().toString());
        assertEquals(2, game.player.m_21205_().getCount());
        run("gamemode creative", "give minecraft:bread", "use mindsend:lost_companion");
        assertEquals("1 minecraft:bread", companion.m_21205_().toString());
        // A new gift replaces the diamond, which ends up as the only item on the ground.
        assertEquals(1, game.player.m_21205_().getCount(), "creative keeps the stack");
        assertEquals("1 minecraft:diamond", one(ItemEntity.class).getItem().toString());
        run("time set " + day(8), "tick 20", "give minecraft:stick", "use mindsend:lost_companion");
        assertTrue(companion.m_21205_().m_41619_(), "a corrupted companion takes nothing");
    }

    @Test
    void killingTheCorruptedCompanionDropsTheJournalAndRecordAndEndsTheStory() {
        LostCompanionEntity companion = join();
        run("time set " + day(8), "tick 20", "kill mindsend:lost_companion");
        assertTrue(companion.isRemoved());
        // The journal must drop before the record; splitting on " (" drops the rest of each item's
        // text.
        assertEquals(List.of("1 minecraft:written_book \"?'s Journal\"", "1 mindsend:broken_record"),
                all(ItemEntity.class).stream().map(item -> item.getItem().toString().split(" \\(")[0]).toList());
        // Counts the occurrences of "text" in the journal's tag, which must be three.
        assertEquals(3, all(ItemEntity.class).get(0).getItem().getTag().toString().split("text").length - 1);
        assertEquals(1, log("[chat] Steve sees: ? left the game").size());
        // By day 9 no new companion joins and the story data records the final death with no
        // active entity.
        run("time set " + day(9), "tick 20");
        assertTrue(all(LostCompanionEntity.class).isEmpty());
        assertTrue(CompanionStoryData.get(game.server).isFinalDead());
        assertNull(CompanionStoryData.get(game.server).getActiveEntity());
    }

    @Test
    void reloadKeepsTheStoryTheCompanionsCorruptionAndOwnerAndMobTags() {
        LivingEntity pig = summon("pig", 20, 20, LivingEntity.class);
        // The pig is tagged with PIG_WIDE before the reload so the tag's survival can be checked.
        pig.getPersistentData().m_128405_(CorruptionRules.MUTATION_TAG, CorruptionRules.PIG_WIDE);
        LostCompanionEntity companion = join();
        run("give minecraft:diamond", "use mindsend:lost_companion", "reload");
        assertEquals("1 minecraft:diamond", one(LostCompanionEntity.class).m_21205_().toString(), "the gift stays in hand");
        run("time set " + day(8), "tick 20", "reload", "tick 20");
        LostCompanionEntity loaded = one(LostCompanionEntity.class);
        // After a reload the companion is a new object, yet it must keep its corruption, health,
        // owner and story link, with no second join message.
        assertNotSame(companion, loaded);
        assertTrue(loaded.isCorrupted());
        assertEquals(80.0F, loaded.m_21233_());
        assertEquals(game.player.m_20148_(), loaded.getOwnerUUID());
        assertEquals(loaded.m_20148_(), CompanionStoryData.get(game.server).getActiveEntity());
        assertEquals(1, log("? joined the game").size());
        // The pig is looked up again by UUID, because the reload replaced every entity object.
        assertEquals(CorruptionRules.PIG_WIDE, all(LivingEntity.class).stream().filter(entity -> entity.m_20148_().equals(pig.m_20148_()))
                .findFirst().orElseThrow().getPersistentData().m_128451_(CorruptionRules.MUTATION_TAG));
    }
}

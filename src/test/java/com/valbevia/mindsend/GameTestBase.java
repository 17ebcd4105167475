/*
 * Shared base for the game-driven checks. Before each test it starts a game through Main.start and
 * clears HostLog. Host commands go through run, and assertions read HostLog by substring through
 * log. The other helpers find entities in the current level and convert story days and nights into
 * absolute time values.
 */
package com.valbevia.mindsend;

import net.minecraft.client.main.Main;
import net.minecraft.util.HostLog;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.BeforeEach;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Each test gets a new world of the one loaded game, driven by the example host's commands. */
abstract class GameTestBase {
    /**
     * Replaced before every test by newWorld.
     */
    protected Main game;

    static long night(int night) {
        // Nights begin 13000 ticks into a 24000-tick day; night(4) = 3 × 24000 + 13000 = 85000.
        return (night - 1) * 24000L + 13000L;
    }

    static long day(int day) {
        // Day n maps to 1000 ticks past its start; day(8) = 7 × 24000 + 1000 = 169000.
        return (day - 1) * 24000L + 1000L;
    }

    @BeforeEach
    void newWorld() {
        game = Main.start();
        // Clearing after start keeps startup lines out of every test's log.
        HostLog.clear();
    }

    protected void run(String... commands) {
        for (String command : commands) {
            game.run(command);
        }
    }

    protected List<String> log(String part) {
        return HostLog.lines().stream().filter(line -> line.contains(part)).toList();
    }

    /** Summons at ground height and returns the new entity. */
    protected <T extends Entity> T summon(String id, double x, double z, Class<T> type) {
        run("summon " + id + " " + x + " 64 " + z);
        List<Entity> entities = game.level.getAllEntities();
        // Relies on the new entity being last in getAllEntities. A wrong type throws
        // ClassCastException from cast.
        return type.cast(entities.get(entities.size() - 1));
    }

    protected <T extends Entity> List<T> all(Class<T> type) {
        return game.level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    protected <T extends Entity> T one(Class<T> type) {
        List<T> found = all(type);
        // Fails the test unless exactly one entity of the type exists.
        assertEquals(1, found.size(), "one " + type.getSimpleName());
        return found.get(0);
    }

    protected double distance(Entity entity) {
        // Measures only the horizontal distance over x and z, ignoring height.
        return Math.hypot(entity.m_20185_() - game.player.m_20185_(), entity.m_20189_() - game.player.m_20189_());
    }
}

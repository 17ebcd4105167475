// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.HostLog;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * One flat overworld: ground at 64, sea level 63, nothing blocks sight, light 15 by day and 0 by
 * night (day time 13000 to 22999 of each 24000).
 */
public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create("overworld");
    public final boolean f_46443_;
    protected final Data data;
    protected final Map<java.util.UUID, Entity> entities;
    private final DamageSources damageSources = new DamageSources();

    protected Level(boolean clientSide, Data data, Map<java.util.UUID, Entity> entities) {
        this.f_46443_ = clientSide;
        this.data = data;
        this.entities = entities;
    }

    /** Time, weather and difficulty, shared by the server level and the client's view of it. */
    public static final class Data {
        public long dayTime;
        public long gameTime;
        public boolean raining;
        public Difficulty difficulty = Difficulty.NORMAL;
    }

    public ResourceKey<Level> m_46472_() {
        return f_46428_;
    }

    public long m_46468_() {
        return data.dayTime;
    }

    public void setDayTime(long dayTime) {
        data.dayTime = dayTime;
    }

    public long m_46467_() {
        return data.gameTime;
    }

    public boolean m_46462_() {
        long time = Math.floorMod(data.dayTime, 24000L);
        return time >= 13000L && time < 23000L;
    }

    public boolean m_46471_() {
        return data.raining;
    }

    public void setRaining(boolean raining) {
        data.raining = raining;
    }

    public Difficulty m_46791_() {
        return data.difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        data.difficulty = difficulty;
    }

    public int m_5736_() {
        return 63;
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        return 64;
    }

    public boolean m_45784_(Entity entity) {
        return true;
    }

    public int m_46803_(BlockPos pos) {
        return m_46462_() ? 0 : 15;
    }

    public MinecraftServer m_7654_() {
        return null;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities.values());
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (type.isInstance(entity) && entity.m_20191_().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> !entity.m_5833_());
    }

    public List<Player> players() {
        return m_6443_(Player.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), player -> true);
    }

    /** The nearest non-spectator player within the distance. */
    public Player m_45930_(Entity entity, double distance) {
        // A negative distance finds nobody here; in the game it means no limit.
        return players().stream().filter(player -> !player.m_5833_() && player.m_20280_(entity) < distance * distance)
                .min(Comparator.comparingDouble(player -> player.m_20280_(entity))).orElse(null);
    }

    public boolean m_7967_(Entity entity) {
        // Always true here, and a repeated UUID replaces the earlier entity; the game refuses an
        // entity whose UUID is already in use and returns false.
        entities.put(entity.m_20148_(), entity);
        HostLog.print("[entity] + " + entity + " at " + entity.m_20182_());
        if (!(entity instanceof Player)) {
            // Every player is told of the new entity at once, whatever the distance; the game
            // tells only players within tracking range.
            players().forEach(player -> entity.m_6457_((ServerPlayer) player));
        }
        return true;
    }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity.m_20148_()) != null) {
            HostLog.print("[entity] - " + entity + " at " + entity.m_20182_());
            players().forEach(player -> entity.m_6452_((ServerPlayer) player));
        }
    }

    public void m_7605_(Entity entity, byte event) {
        HostLog.print("[entity event] " + entity + " " + event);
    }

    public void playSound(Entity source, SoundEvent sound, float volume, float pitch) {
        HostLog.print(String.format("[sound] %s from %s, volume %.2f, pitch %.2f", sound.checkPresent(), source, volume, pitch));
    }
}

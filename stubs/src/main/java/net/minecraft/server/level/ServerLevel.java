// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.HostLog;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

import java.util.LinkedHashMap;
import java.util.UUID;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(MinecraftServer server) {
        super(false, new Data(), new LinkedHashMap<>());
        this.server = server;
    }

    /** The client's view of this level reads the same time, weather and entities. */
    public Data data() {
        return data;
    }

    public java.util.Map<UUID, Entity> entityMap() {
        return entities;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public Entity m_8791_(UUID uuid) {
        return entities.get(uuid);
    }

    /**
     * Returns the count asked for, while the game returns how many players the particles were sent
     * to.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        HostLog.print(String.format("[particle] %d x %s at (%.2f, %.2f, %.2f)", count, particle, x, y, z));
        return count;
    }

    public void tick() {
        // Day time always advances here, while the game skips it when the daylight cycle rule is
        // off.
        data.dayTime++;
        data.gameTime++;
        for (Entity entity : getAllEntities()) {
            if (!entity.isRemoved()) {
                entity.m_8119_();
            }
        }
    }
}

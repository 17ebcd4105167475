// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

import java.util.List;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();

    public ServerLevel m_129783_() {
        return overworld;
    }

    /**
     * Lists this one level only, while the game's server also holds the Nether and the End.
     */
    public Iterable<ServerLevel> m_129785_() {
        return List.of(overworld);
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public void tick() {
        overworld.tick();
    }
}

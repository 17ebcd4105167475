// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /** Joins the player to its level; it then starts seeing the entities already there. */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.m_9236_().m_7967_(player);
        player.m_9236_().getAllEntities().stream().filter(entity -> entity != player).forEach(entity -> entity.m_6457_(player));
    }

    public ServerPlayer m_11259_(UUID uuid) {
        return players.stream().filter(player -> player.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    public void m_240416_(Component message, boolean overlay) {
        players.forEach(player -> player.m_5661_(message, overlay));
    }
}

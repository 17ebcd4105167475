// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.util.HostLog;
import net.minecraft.world.BossEvent;

import java.util.LinkedHashSet;
import java.util.Set;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    /**
     * Logs a line, while the game sends a boss bar packet to the player, and this stub has no
     * visibility check.
     */
    public void m_6543_(ServerPlayer player) {
        if (players.add(player)) {
            HostLog.print("[boss bar] " + getName().getString() + " shown to " + player);
        }
    }

    public void m_6539_(ServerPlayer player) {
        if (players.remove(player)) {
            HostLog.print("[boss bar] " + getName().getString() + " hidden from " + player);
        }
    }
}

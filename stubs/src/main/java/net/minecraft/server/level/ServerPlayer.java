// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.util.HostLog;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
        m_150110_().f_35937_ = gameMode == GameType.CREATIVE;
    }

    @Override
    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    @Override
    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        // Logs the text, while the game sends it to the player's client.
        HostLog.print((actionBar ? "[action bar] " : "[chat] ") + getScoreboardName() + " sees: " + message.getString());
    }
}

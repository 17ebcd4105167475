// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.HostLog;
import net.minecraft.world.entity.player.Player;

/** The client's player, following the server player it stands for. */
public class LocalPlayer extends Player {
    private final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level, serverPlayer.getScoreboardName());
        this.serverPlayer = serverPlayer;
        follow();
    }

    public void follow() {
        m_7678_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
    }

    @Override
    public boolean m_7500_() {
        return serverPlayer.m_7500_();
    }

    @Override
    public boolean m_5833_() {
        return serverPlayer.m_5833_();
    }

    /**
     * Prints rather than playing the sound at the player.
     */
    @Override
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        HostLog.print(String.format("[client sound] %s, volume %.2f, pitch %.2f", sound.checkPresent(), volume, pitch));
    }

    /**
     * Prints rather than showing the message in chat or the action bar.
     */
    @Override
    public void m_5661_(Component message, boolean actionBar) {
        HostLog.print((actionBar ? "[client action bar] " : "[client chat] ") + message.getString());
    }
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.util.HostLog;

public abstract class BossEvent {
    private final Component name;
    private final BossBarColor color;
    private float progress = 1.0F;
    private boolean darkenScreen;

    /**
     * The overlay argument is dropped, while the game keeps it for the bar's display.
     */
    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
    }

    public BossEvent m_7003_(boolean darkenScreen) {
        this.darkenScreen = darkenScreen;
        return this;
    }

    public void m_142711_(float progress) {
        if (progress != this.progress) {
            HostLog.print(String.format("[boss bar] %s: %.0f%% (%s)", name.getString(), progress * 100.0F, color));
        }
        this.progress = progress;
    }

    public Component getName() {
        return name;
    }

    public enum BossBarColor {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
    }

    public enum BossBarOverlay {
        PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
    }
}

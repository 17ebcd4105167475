// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.util.HostLog;

import java.util.ArrayList;
import java.util.List;

/** Prints what starts; ticks the tickable sounds and prints each one that has stopped. */
public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        sound.getSound().checkPresent();
        HostLog.print("[music] start " + sound);
        if (sound instanceof TickableSoundInstance) {
            playing.add(sound);
        }
    }

    public void tick() {
        for (SoundInstance sound : new ArrayList<>(playing)) {
            TickableSoundInstance tickable = (TickableSoundInstance) sound;
            if (!tickable.m_7801_()) {
                tickable.m_7788_();
            }
            if (tickable.m_7801_()) {
                playing.remove(sound);
                HostLog.print("[music] stop " + sound);
            }
        }
    }
}

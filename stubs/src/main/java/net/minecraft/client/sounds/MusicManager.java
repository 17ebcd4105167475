// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.sounds;

import net.minecraft.util.HostLog;

/** The stand-in plays no vanilla music; it prints each request to stop it. */
public class MusicManager {
    public void m_120186_() {
        HostLog.print("[music] vanilla music stopped");
    }
}

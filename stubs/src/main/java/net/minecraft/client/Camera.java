// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client;

import net.minecraft.world.level.material.FogType;

/** The camera stands in the flat world's open air. */
public class Camera {
    public FogType m_167685_() {
        return FogType.NONE;
    }
}

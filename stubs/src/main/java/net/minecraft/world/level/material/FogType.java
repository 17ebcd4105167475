// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.level.material;

public enum FogType {
    NONE, WATER, LAVA, POWDER_SNOW
}

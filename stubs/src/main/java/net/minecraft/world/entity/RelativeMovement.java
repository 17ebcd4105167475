// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.entity;

/** Which parts of a teleport are relative; the mod passes none. */
public enum RelativeMovement {
}

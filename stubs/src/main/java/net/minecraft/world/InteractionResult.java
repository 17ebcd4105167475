// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, DARK_GRAY, GRAY, WHITE, YELLOW
}

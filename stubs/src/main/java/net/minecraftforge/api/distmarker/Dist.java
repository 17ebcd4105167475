// Stand-in (stubs/) of Forge 1.20.1, for the mod to run on.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}

// Stand-in (stubs/) of Forge 1.20.1, for the mod to run on.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}

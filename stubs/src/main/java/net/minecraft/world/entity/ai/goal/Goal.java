// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.entity.ai.goal;

/** A goal runs its tick while its selector ticks; the stand-in has no flags or swapping. */
public abstract class Goal {
    public void tick() {
    }
}

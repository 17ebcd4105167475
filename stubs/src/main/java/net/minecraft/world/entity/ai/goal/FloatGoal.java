// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

/** Swimming, strolling and idle looking have no part in the flat stand-in world. */
public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
    }
}

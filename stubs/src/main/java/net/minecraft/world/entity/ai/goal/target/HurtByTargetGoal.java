// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Targets whoever hurt the mob last. */
public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;
    private LivingEntity answered;

    public HurtByTargetGoal(PathfinderMob mob) {
        this.mob = mob;
    }

    @Override
    public void tick() {
        LivingEntity attacker = mob.m_21188_();
        if (attacker != null && attacker != answered && attacker.m_6084_()) {
            answered = attacker;
            mob.m_6710_(attacker);
        }
    }
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

import java.util.Comparator;
import java.util.function.Predicate;

/** With no target, picks the nearest fitting one within follow range, about once per interval. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final int interval;
    private final boolean mustSee;
    private final Predicate<LivingEntity> condition;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    /**
     * The mustReach flag is ignored here; in the game it limits targets to those the mob can find
     * a path to.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> condition) {
        this.mob = mob;
        this.targetType = targetType;
        this.interval = interval;
        this.mustSee = mustSee;
        this.condition = condition;
    }

    @Override
    public void tick() {
        if (mob.m_5448_() != null || interval > 0 && mob.m_217043_().m_188503_(interval) != 0) {
            return;
        }
        double range = mob.getAttributeValue(Attributes.f_22277_);
        // The search box grows by the follow range on every axis, where the game grows it only 4
        // blocks up and down.
        mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range), candidate -> candidate != mob && candidate.m_6084_()
                        && mob.m_20280_(candidate) <= range * range
                        && !(candidate instanceof Player player && (player.m_5833_() || player.m_7500_()))
                        && (!mustSee || mob.m_142582_(candidate))
                        && (condition == null || condition.test(candidate)))
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).ifPresent(mob::m_6710_);
    }
}

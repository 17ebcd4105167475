// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Straight-line steps toward an entity, speed times the movement-speed attribute per tick. */
public class PathNavigation {
    private final Mob mob;
    private Entity target;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_5624_(Entity entity, double speed) {
        this.target = entity;
        this.speed = speed;
        // Always true here, with no path worked out; the game returns false when it finds no path.
        return true;
    }

    public void m_26573_() {
        target = null;
    }

    public void tick() {
        if (target == null) {
            return;
        }
        double dx = target.m_20185_() - mob.m_20185_();
        double dz = target.m_20189_() - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(speed * mob.getAttributeValue(Attributes.f_22279_), distance - 1.0D);
        if (step <= 0.0D) {
            target = null;
            return;
        }
        // The mob takes the target's height at once.
        mob.setPos(mob.m_20185_() + dx / distance * step, target.m_20186_(), mob.m_20189_() + dz / distance * step);
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        mob.m_146922_(yaw);
        mob.f_20883_ = yaw;
    }
}

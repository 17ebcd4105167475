// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public final class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource("mob", mob);
    }

    public DamageSource m_269425_() {
        return new DamageSource("magic", null);
    }

    public DamageSource generic() {
        return new DamageSource("generic", null);
    }

    /** What /kill uses. */
    public DamageSource genericKill() {
        return new DamageSource("genericKill", null);
    }
}

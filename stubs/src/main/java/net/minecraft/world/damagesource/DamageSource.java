// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity getEntity) {
    @Override
    public String toString() {
        return getEntity == null ? type : type + " by " + getEntity;
    }
}

/*
 * Defines a hostile mob with its own attribute values and a fixed SoundEvent returned from
 * m_7515_. Its m_8119_ override adds an extra sound when f_46443_ is not set and m_5448_() is
 * non-null, on each call where f_19797_ is a multiple of 55.
 */
package com.valbevia.mindsend.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public final class ScreamingVillagerEntity extends AbstractHorrorEntity {
    public ScreamingVillagerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 48.0D)
            .m_22268_(Attributes.f_22281_, 7.0D)
            .m_22268_(Attributes.f_22279_, 0.37D)
            .m_22268_(Attributes.f_22277_, 56.0D)
            .m_22268_(Attributes.f_22278_, 0.4D);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12507_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Pitch is 0.32 plus m_188501_() scaled by 0.12, so each cry varies slightly; the interval
        // itself is fixed at every 55 counts of f_19797_ while a target is set.
        if (!m_9236_().f_46443_ && m_5448_() != null && this.f_19797_ % 55 == 0) {
            m_5496_(SoundEvents.f_12363_, 1.35F, 0.32F + this.f_19796_.m_188501_() * 0.12F);
        }
    }
}

/*
 * Defines a hostile mob with its own attribute values and a fixed SoundEvent returned from
 * m_7515_. Its m_8119_ override adds an extra sound when f_46443_ is not set and m_5448_() is
 * non-null, on each call where f_19797_ is a multiple of 48.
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

public final class ScreamingSheepEntity extends AbstractHorrorEntity {
    public ScreamingSheepEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 46.0D)
            .m_22268_(Attributes.f_22281_, 7.0D)
            .m_22268_(Attributes.f_22279_, 0.39D)
            .m_22268_(Attributes.f_22277_, 56.0D)
            .m_22268_(Attributes.f_22278_, 0.45D);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12341_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Keyed to f_19797_ % 48, so with a target held the sound plays at f_19797_ values 48, 96,
        // 144 and so on; a target gained at 50 waits until 96 for the first one.
        if (!m_9236_().f_46443_ && m_5448_() != null && this.f_19797_ % 48 == 0) {
            m_5496_(SoundEvents.f_11922_, 1.15F, 0.42F);
        }
    }
}

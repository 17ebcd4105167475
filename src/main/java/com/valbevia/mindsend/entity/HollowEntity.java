/*
 * Horror mob whose chase speed follows the light level at its position, sampled every 35 f_19797_
 * values. Its speed returns to the base value on any call where it has no target, and very dark
 * spots may also play a quiet sound.
 */
package com.valbevia.mindsend.entity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public final class HollowEntity extends AbstractHorrorEntity {
    public HollowEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 52.0D)
                .m_22268_(Attributes.f_22281_, 11.0D)
                .m_22268_(Attributes.f_22279_, 0.34D)
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22278_, 0.7D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // While chasing, moves faster in darkness
        if (!this.m_9236_().f_46443_ && this.f_19797_ % 35 == 0 && this.m_5448_() != null) {
            // Checked every 35 ticks while it has a target. Light of 4 or less sets speed 0.43,
            // brighter light sets 0.29.
            int light = this.m_9236_().m_46803_(this.m_20183_());
            // Between samples the last value stays in place. After a target is acquired, speed can
            // remain at 0.34 for up to 34 calls until the next multiple of 35.
            this.m_21051_(Attributes.f_22279_).m_22100_(light <= 4 ? 0.43D : 0.29D);
            // Only light 0 to 2 can play the sound, on a one-in-three roll from m_188503_(3);
            // light 3 or 4 speeds it up silently.
            if (light <= 2 && this.f_19796_.m_188503_(3) == 0) {
                this.m_5496_(SoundEvents.f_215750_, 0.35F, 0.3F);
            }
        }
        // Once the chase ends, it walks at its default 0.34 again.
        if (!this.m_9236_().f_46443_ && this.m_5448_() == null) {
            this.m_21051_(Attributes.f_22279_).m_22100_(0.34D);
        }
    }
}

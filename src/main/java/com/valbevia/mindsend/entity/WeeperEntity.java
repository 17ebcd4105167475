/*
 * Defines a hostile mob that freezes while the nearest player within 64.0 is looking at it. Each
 * m_8119_ call that passes the f_46443_ check needs the m_82526_ value of the player's m_20252_
 * vector against the direction to the mob to exceed 0.91, and m_142582_ to hold. While both hold,
 * it stops navigation and zeroes horizontal motion, and m_6094_ returns false through the watched
 * field. A new start of being watched while scareCooldown is zero sends EYES or BREATH and plays a
 * sound.
 */
package com.valbevia.mindsend.entity;

import com.valbevia.mindsend.network.HorrorPulsePacket;
import com.valbevia.mindsend.network.ModNetwork;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class WeeperEntity extends AbstractHorrorEntity {
    private boolean watched;
    /**
     * Set to 100 on each scare and lowered by 1 per call that reaches the end of m_8119_, so a new
     * scare needs at least 100 such calls and a fresh change into being watched.
     */
    private int scareCooldown;

    public WeeperEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 72.0D)
            .m_22268_(Attributes.f_22281_, 14.0D)
            .m_22268_(Attributes.f_22279_, 0.42D)
            .m_22268_(Attributes.f_22277_, 64.0D)
            .m_22268_(Attributes.f_22278_, 0.9D)
            .m_22268_(Attributes.f_22284_, 7.0D);
    }

    @Override
    public boolean m_6094_() {
        return !this.watched;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }
        Player player = m_9236_().m_45930_(this, 64.0D);
        if (player == null) {
            // Cleared so m_6094_ returns true again once no player is near; scareCooldown does not
            // count down on this path because the method returns first.
            this.watched = false;
            return;
        }
        Vec3 toMe = m_146892_().m_82546_(player.m_146892_()).m_82541_();
        boolean nowWatched = player.m_20252_(1.0F).m_82526_(toMe) > 0.91D && player.m_142582_(this);
        if (nowWatched) {
            m_21573_().m_26573_();
            m_20334_(0.0D, m_20184_().f_82480_, 0.0D);
            if (!this.watched && this.scareCooldown <= 0 && player instanceof ServerPlayer sp) {
                // m_188503_(3) == 0 selects EYES; the other two results select BREATH.
                ModNetwork.sendTo(sp, new HorrorPulsePacket(this.f_19796_.m_188503_(3) == 0 ? HorrorPulsePacket.EYES : HorrorPulsePacket.BREATH));
                m_5496_(SoundEvents.f_215750_, 0.35F, 0.25F);
                this.scareCooldown = 100;
            }
        }
        // Stored only after the check above, so !this.watched there sees the previous call's value
        // and the scare fires on the change from unwatched to watched rather than on every watched
        // call.
        this.watched = nowWatched;
        if (this.scareCooldown > 0) {
            --this.scareCooldown;
        }
    }
}

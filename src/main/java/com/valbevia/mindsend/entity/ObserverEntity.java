/*
 * Defines a mob whose m_7327_ always returns false and whose goal list holds only floating,
 * wandering and looking goals. Each m_8119_ call that passes the f_46443_ check finds a player
 * with m_45930_(this, 64.0D) and turns toward them. It then updates watchedTicks from an alignment
 * test between the player's m_20252_ vector and the direction to the mob. At exactly 8 it sends
 * OBSERVER_SEEN and plays a sound; past 24, or when m_20280_ falls under 25.0, it plays another
 * sound and calls m_146870_().
 */
package com.valbevia.mindsend.entity;

import com.valbevia.mindsend.network.HorrorPulsePacket;
import com.valbevia.mindsend.network.ModNetwork;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class ObserverEntity extends AbstractHorrorEntity {
    /**
     * Rises by 1 on each call where the alignment test and m_142582_ both hold, and falls by 2
     * otherwise, clamped at 0; a single missed call at 5 leaves 3.
     */
    private int watchedTicks;

    public ObserverEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 60.0D)
            .m_22268_(Attributes.f_22281_, 6.0D)
            .m_22268_(Attributes.f_22279_, 0.22D)
            .m_22268_(Attributes.f_22277_, 64.0D)
            .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.42D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 72.0F, 1.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    @Override
    public boolean m_7327_(Entity target) {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }
        Player player = m_9236_().m_45930_(this, 64.0D);
        if (player == null) {
            return;
        }
        m_21563_().m_24960_(player, 30.0F, 30.0F);
        Vec3 toEntity = m_20182_().m_82546_(player.m_146892_()).m_82541_();
        // The m_82526_ result must exceed 0.94 and m_142582_ must hold; either failing counts as
        // not watching.
        boolean watching = player.m_20252_(1.0F).m_82526_(toEntity) > 0.94D && player.m_142582_(this);
        if (watching) {
            watchedTicks++;
        } else {
            watchedTicks = Math.max(0, watchedTicks - 2);
        }
        // The == 8 test fires the packet and sound once per climb; because decay is by 2, a count
        // falling from 9 to 7 skips 8, and a later climb through 8 fires it again.
        if (watchedTicks == 8 && player instanceof ServerPlayer sp) {
            ModNetwork.sendTo(sp, new HorrorPulsePacket(HorrorPulsePacket.OBSERVER_SEEN));
            m_5496_(SoundEvents.f_11851_, 0.8F, 0.45F);
        }
        // Either condition ends the mob, e.g. 25 consecutive watching calls from zero reach 25,
        // which is over 24.
        if (watchedTicks > 24 || m_20280_(player) < 25.0D) {
            m_5496_(SoundEvents.f_11852_, 0.7F, 0.35F);
            m_146870_();
        }
    }
}

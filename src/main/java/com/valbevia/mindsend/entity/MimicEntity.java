/*
 * Defines a hostile mob with its own attribute values and an m_8119_ override that runs only when
 * m_9236_().f_46443_ is not set. Each such call counts imitationCooldown down. When the countdown
 * runs out, it is rerolled and, only if m_5448_() is a Player, the mob plays one of two sounds. It
 * then sends a HorrorPulsePacket when that player is a ServerPlayer, and may move itself behind
 * the player.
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

public final class MimicEntity extends AbstractHorrorEntity {
    /**
     * Decremented once per m_8119_ call that gets past the f_46443_ check, so starting at 100 the
     * first trigger comes on the 100th such call, when the pre-decrement reaches 0.
     */
    private int imitationCooldown = 100;

    public MimicEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 38.0D)
            .m_22268_(Attributes.f_22281_, 8.0D)
            .m_22268_(Attributes.f_22279_, 0.31D)
            .m_22268_(Attributes.f_22277_, 48.0D)
            .m_22268_(Attributes.f_22278_, 0.35D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }
        if (--this.imitationCooldown > 0) {
            return;
        }
        // Rerolled before the target check, so a mob without a Player target still waits a fresh
        // interval of 100 plus m_188503_(140) calls rather than retrying on the next call.
        this.imitationCooldown = 100 + this.f_19796_.m_188503_(140);
        if (!(m_5448_() instanceof Player player)) {
            return;
        }
        m_5496_(this.f_19796_.m_188499_() ? SoundEvents.f_12323_ : SoundEvents.f_12627_, 0.9F, 0.45F + this.f_19796_.m_188501_() * 0.2F);
        if (player instanceof ServerPlayer sp) {
            // m_188503_(4) == 0 selects INNER_VOICE; any other result selects MIMIC_WHISPER.
            int pulse = this.f_19796_.m_188503_(4) == 0 ? HorrorPulsePacket.INNER_VOICE : HorrorPulsePacket.MIMIC_WHISPER;
            ModNetwork.sendTo(sp, new HorrorPulsePacket(pulse));
        }
        // Far away and unseen: reappear right behind the player
        if (m_20280_(player) > 100.0D && !player.m_142582_(this)) {
            // The point is player.m_20182_() minus m_20252_(1.0F) scaled by 4.5; only its x and z
            // are used, and the height comes from player.m_20186_() on the next line.
            Vec3 behind = player.m_20182_().m_82546_(player.m_20252_(1.0F).m_82490_(4.5D));
            m_6021_(behind.f_82479_, player.m_20186_(), behind.f_82481_);
        }
    }
}

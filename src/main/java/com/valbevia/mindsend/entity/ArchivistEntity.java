/*
 * Boss-type horror mob with its own attribute set and a purple progress bar, whose viewers are
 * added and removed through m_6457_ and m_6452_. On each m_8119_ call, after the shared base
 * logic, it removes itself on Peaceful difficulty and copies its health ratio into the bar. Every
 * 120 f_19797_ values it sends a CHOIR pulse to nearby players and plays a sound. Once below the
 * health threshold and with a target, it spawns a Hollow or Mimic beside itself on a randomised
 * cooldown.
 */
package com.valbevia.mindsend.entity;

import com.valbevia.mindsend.network.HorrorPulsePacket;
import com.valbevia.mindsend.network.ModNetwork;
import com.valbevia.mindsend.registry.ModEntities;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public final class ArchivistEntity extends AbstractHorrorEntity {
    private final ServerBossEvent bossEvent = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);
    /**
     * Starts at 160, so the first summon cannot come sooner than 160 calls after spawning, even if
     * the conditions are already met.
     */
    private int summonCooldown = 160;

    public ArchivistEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.bossEvent.m_7003_(false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 180.0D)
                .m_22268_(Attributes.f_22281_, 16.0D)
                .m_22268_(Attributes.f_22279_, 0.29D)
                .m_22268_(Attributes.f_22277_, 72.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22284_, 10.0D);
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        // This override and the one below must stay paired, so that every player added to
        // bossEvent is later removed.
        super.m_6457_(player);
        bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        bossEvent.m_6539_(player);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) return;
        // Checked before any bar update or summoning, and the return skips the rest of this call
        // once m_146870_ runs.
        if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
            this.m_146870_();
            return;
        }
        // Ratio of m_21223_ to m_21233_; for example, 90 over 180 gives 0.5.
        bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        if (this.f_19797_ % 120 == 0) {
            for (ServerPlayer player : this.m_9236_().m_45976_(ServerPlayer.class, this.m_20191_().m_82400_(38.0D))) {
                ModNetwork.sendTo(player, new HorrorPulsePacket(HorrorPulsePacket.CHOIR));
            }
            this.m_5496_(SoundEvents.f_12554_, 1.1F, 0.45F);
        }
        // Below 65% health, periodically summon minions around itself
        if (--summonCooldown <= 0 && this.m_5448_() != null && this.m_21223_() < this.m_21233_() * 0.65F) {
            // m_188503_(100) gives 0 to 99, so the next delay is 180 to 279 calls.
            summonCooldown = 180 + this.f_19796_.m_188503_(100);
            AbstractHorrorEntity summon = this.f_19796_.m_188499_() ? ModEntities.HOLLOW.get().m_20615_(this.m_9236_()) : ModEntities.MIMIC.get().m_20615_(this.m_9236_());
            if (summon != null) {
                // m_188503_(7) gives 0 to 6, so each horizontal offset lies between -3 and +3. The
                // Y value is the Archivist's own and the yaw is random.
                summon.m_7678_(this.m_20185_() + this.f_19796_.m_188503_(7) - 3.0D, this.m_20186_(), this.m_20189_() + this.f_19796_.m_188503_(7) - 3.0D, this.f_19796_.m_188501_() * 360.0F, 0.0F);
                this.m_9236_().m_7967_(summon);
            }
        }
    }
}

/*
 * Defines a stationary watcher that extends Monster directly, with no goals, a zero speed
 * attribute, a fixed 9.1 from m_6431_ and an empty m_7334_. Each m_8119_ call zeroes motion and
 * stops navigation, then, when f_46443_ is not set, removes the mob once f_19797_ reaches
 * LIFETIME_TICKS. Otherwise it picks a ServerPlayer, the m_5448_ target first and else the nearest
 * within 96.0, turns toward them with facePlayer, and counts watchedTicks while isWatchedBy holds.
 * Watched calls deal 1.0 damage every 20 counts up to 100, and reaching JUMPSCARE_TICKS sends
 * TALL_WATCHER_JUMPSCARE and removes the mob.
 */
package com.valbevia.mindsend.entity;

import com.valbevia.mindsend.network.HorrorPulsePacket;
import com.valbevia.mindsend.network.ModNetwork;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class TallWatcherEntity extends Monster {
    /**
     * 20 * 90 = 1800, compared against f_19797_ on each call.
     */
    private static final int LIFETIME_TICKS = 20 * 90;
    private static final int JUMPSCARE_TICKS = 120;

    private int watchedTicks;

    public TallWatcherEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
        m_20331_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 1.0D)
            .m_22268_(Attributes.f_22279_, 0.0D)
            .m_22268_(Attributes.f_22277_, 96.0D)
            .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8099_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs before the f_46443_ early return, so motion and navigation are cleared on every
        // call regardless of that flag.
        m_20256_(Vec3.f_82478_);
        m_21573_().m_26573_();
        if (m_9236_().f_46443_) {
            return;
        }
        if (this.f_19797_ >= LIFETIME_TICKS) {
            m_146870_();
            return;
        }

        ServerPlayer player = null;
        if (m_5448_() instanceof ServerPlayer target) {
            player = target;
        } else if (m_9236_().m_45930_(this, 96.0D) instanceof ServerPlayer nearest) {
            player = nearest;
        }

        // Any missing player, one where m_5833_() is true, or one where m_6084_() is false resets
        // the count, so the watch must be unbroken to reach the jumpscare.
        if (player == null || player.m_5833_() || !player.m_6084_()) {
            this.watchedTicks = 0;
            return;
        }

        facePlayer(player);

        if (!isWatchedBy(player)) {
            this.watchedTicks = 0;
            return;
        }

        this.watchedTicks++;
        // Damage lands at counts 20, 40, 60, 80 and 100, five hits of 1.0; counts 101 to 119 deal
        // none before 120 removes the mob.
        if (this.watchedTicks <= 100 && this.watchedTicks % 20 == 0) {
            player.m_6469_(m_269291_().m_269425_(), 1.0F);
        }
        if (this.watchedTicks >= JUMPSCARE_TICKS) {
            ModNetwork.sendTo(player, new HorrorPulsePacket(HorrorPulsePacket.TALL_WATCHER_JUMPSCARE));
            m_146870_();
        }
    }

    private void facePlayer(ServerPlayer player) {
        double dx = player.m_20185_() - m_20185_();
        double dz = player.m_20189_() - m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double dy = player.m_20188_() - m_20188_();
        // Both angles multiply the m_14136_ result by 180/π (57.2957763671875); yaw is then
        // shifted by -90.
        float yaw = (float)(Mth.m_14136_(dz, dx) * 57.2957763671875D) - 90.0F;
        float pitch = (float)(-(Mth.m_14136_(dy, distance) * 57.2957763671875D));
        // f_20883_, f_20884_ and m_146922_ are set only while f_19797_ is 0 to 2; afterwards only
        // f_20885_ and the pitch, clamped to -45..45, follow the player.
        if (this.f_19797_ <= 2) {
            m_146922_(yaw);
            this.f_20883_ = yaw;
            this.f_20884_ = yaw;
        }
        this.f_20885_ = yaw;
        m_146926_(Mth.m_14036_(pitch, -45.0F, 45.0F));
    }

    private boolean isWatchedBy(ServerPlayer player) {
        Vec3 toEntity = m_146892_().m_82546_(player.m_146892_()).m_82541_();
        // The 0.985 threshold is stricter than the Observer's 0.94 and the Weeper's 0.91, so the
        // player must aim more directly at the eye point from m_146892_().
        return player.m_20252_(1.0F).m_82526_(toEntity) > 0.985D && player.m_142582_(this);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 9.1F;
    }

    @Override
    public void m_7334_(Entity entity) {
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }
}

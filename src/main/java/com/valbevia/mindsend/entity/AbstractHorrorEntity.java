/*
 * Shared base for the mod's melee horror mobs. It gives each subclass the same movement and
 * targeting goals, a two-controller GeckoLib animation setup and two kinds of scare packets sent
 * through ModNetwork. Hits from HollowEntity or ArchivistEntity may send a GRIN pulse. That pulse
 * is limited by jumpscareCooldown, which m_7327_ sets and m_8119_ counts down. The three screaming
 * mob types instead check on every fifth f_19797_ value for the nearest eligible player and send
 * that player a one-time jumpscare of their own type, remembered per entity in jumpscaredPlayers.
 * Subclasses that override m_8119_ must call super to keep both behaviours.
 */
package com.valbevia.mindsend.entity;

import com.valbevia.mindsend.network.HorrorPulsePacket;
import com.valbevia.mindsend.network.ModNetwork;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class AbstractHorrorEntity extends Monster implements GeoEntity {
    /**
     * IDLE and WALK loop under the movement controller, while ATTACK plays once and only when
     * triggered by name.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.horror.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.horror.walk");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("animation.horror.attack");

    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Holds the UUIDs of players this mob has already jumpscared. Set.add returning false for a
     * repeated UUID is what blocks a second scare, and the set is only ever added to.
     */
    private final Set<UUID> jumpscaredPlayers = new HashSet<>();
    /**
     * Counts down by one per m_8119_ call, and while it is above zero, hits send no GRIN pulse. It
     * starts at 0, so the first qualifying hit can scare.
     */
    private int jumpscareCooldown;

    protected AbstractHorrorEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 0;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals compete: floating comes first, melee chasing at 1.1 speed
        // next, and wandering and looking last. In f_21346_, retaliation against an attacker
        // outranks hunting the nearest player.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.1D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.75D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 32.0F, 1.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11689_.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11849_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12556_;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Triggered before the super call, so the swing animation plays even when the hit misses.
        // "action" and "attack" must match the names registered in registerControllers.
        this.triggerAnim("action", "attack");
        boolean hit = super.m_7327_(target);
        if (hit && target instanceof ServerPlayer player && jumpscareCooldown <= 0) {
            // Only these two subclasses can scare on hit, with a 28% roll. A success blocks
            // further GRIN pulses for 140 m_8119_ calls, while a failed roll leaves the cooldown
            // at zero so the next hit rolls again.
            if ((this instanceof HollowEntity || this instanceof ArchivistEntity) && this.f_19796_.m_188501_() < 0.28F) {
                ModNetwork.sendTo(player, new HorrorPulsePacket(HorrorPulsePacket.GRIN));
                jumpscareCooldown = 140;
            }
        }
        return hit;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Decrements on every call whether or not a hit happens, so the 140-call window runs out
        // in time rather than per attack.
        if (jumpscareCooldown > 0) {
            jumpscareCooldown--;
        }

        // Screaming mobs jumpscare each nearby player only once
        if (!this.m_9236_().f_46443_ && this.f_19797_ % 5 == 0
                && (this instanceof ScreamingVillagerEntity
                || this instanceof ScreamingCowEntity
                || this instanceof ScreamingSheepEntity)) {
            // Searches a box grown by 48 around the mob's bounds and drops players for whom
            // m_7500_ or m_5833_ is true. It keeps the player with the smallest m_20280_ value,
            // and an empty search gives null.
            ServerPlayer player = this.m_9236_().m_6443_(ServerPlayer.class, this.m_20191_().m_82400_(48.0D),
                    candidate -> !candidate.m_7500_() && !candidate.m_5833_())
                    .stream()
                    .min(Comparator.comparingDouble(this::m_20280_))
                    .orElse(null);

            // The UUID is recorded only after the null and m_142582_ checks pass, because && stops
            // early. A player who fails m_142582_ this time is not marked and can still be scared
            // on a later check.
            if (player != null && this.m_142582_(player) && jumpscaredPlayers.add(player.m_20148_())) {
                // The last branch is reached only by ScreamingSheepEntity, since the outer
                // condition admits just the three screaming types.
                int type = this instanceof ScreamingVillagerEntity ? HorrorPulsePacket.VILLAGER_JUMPSCARE
                        : this instanceof ScreamingCowEntity ? HorrorPulsePacket.COW_JUMPSCARE
                        : HorrorPulsePacket.SHEEP_JUMPSCARE;
                ModNetwork.sendTo(player, new HorrorPulsePacket(type));
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The movement controller blends over 5 ticks between WALK and IDLE. The action controller
        // stops on its own and plays ATTACK only when triggered.
        controllers.add(new AnimationController<>(this, "movement", 5, this::movementAnimation));
        controllers.add(new AnimationController<>(this, "action", 0, state -> PlayState.STOP)
                .triggerableAnim("attack", ATTACK));
    }

    private PlayState movementAnimation(AnimationState<AbstractHorrorEntity> state) {
        // Chosen afresh each time the controller asks, so the loop switches as soon as isMoving
        // changes.
        return state.setAndContinue(state.isMoving() ? WALK : IDLE);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animationCache;
    }
}

/*
 * Companion mob tied to one owner UUID and to CompanionStoryData, with a synced CORRUPTED flag
 * that flips its behaviour. While uncorrupted it stays near its owner and targets living monsters
 * the owner reports through m_21188_ or m_21214_. It also accepts held items as gifts, turns any
 * hit at or above its current health into a heal and a return to the owner, and from day 6 sends
 * garbled chat lines. becomeCorrupted turns its targeting onto players, with periodic GRIN pulses,
 * and killing it then marks the story's final death and drops a journal and a record. Corruption
 * and owner are saved to and read from NBT.
 */
package com.valbevia.mindsend.entity;

import com.valbevia.mindsend.network.HorrorPulsePacket;
import com.valbevia.mindsend.network.ModNetwork;
import com.valbevia.mindsend.registry.ModItems;
import com.valbevia.mindsend.registry.ModSounds;
import com.valbevia.mindsend.story.CompanionStoryData;

import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class LostCompanionEntity extends PathfinderMob {
    /**
     * Defined with false in m_8097_. isCorrupted reads it for the targeting predicates, sounds,
     * damage handling and interaction checks.
     */
    private static final EntityDataAccessor<Boolean> CORRUPTED = SynchedEntityData.m_135353_(LostCompanionEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Stays null until setOwner or an NBT load sets it; while it is null, getOwnerPlayer returns
     * null and all owner-only behaviour is skipped.
     */
    private UUID owner;
    /**
     * Counts down only from day 6 onward, so the first garbled message comes on the 500th call
     * made on day 6 or later.
     */
    private int glitchMessageCooldown = 500;
    /**
     * Starts at 0, so a corrupted companion can send its first GRIN as soon as it has a visible
     * player target in range.
     */
    private int corruptedJumpscareCooldown;

    public LostCompanionEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.m_6593_(Component.m_237113_("?"));
        this.m_20340_(true);
        this.m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22281_, 7.0D)
                .m_22268_(Attributes.f_22279_, 0.31D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22278_, 0.25D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CORRUPTED, false);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.18D, false));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 20.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // The predicates are checked when targets are searched, so flipping CORRUPTED swaps the
        // companion between hunting players and hunting monsters without re-registering goals.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, target -> isCorrupted()));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Monster.class, 10, true, false, target -> !isCorrupted() && !(target instanceof LostCompanionEntity)));
    }

    public boolean isCorrupted() {
        return this.f_19804_.m_135370_(CORRUPTED);
    }

    public void setOwner(UUID ownerUuid) {
        this.owner = ownerUuid;
    }

    public UUID getOwnerUUID() {
        return owner;
    }

    public void becomeCorrupted() {
        // Returns early, so repeated calls do not reset health or replay the particles and sound.
        if (isCorrupted()) return;
        this.f_19804_.m_135381_(CORRUPTED, true);
        this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        this.m_21153_(this.m_21233_());
        if (this.m_21051_(Attributes.f_22276_) != null) {
            this.m_21051_(Attributes.f_22276_).m_22100_(80.0D);
            this.m_21051_(Attributes.f_22281_).m_22100_(12.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.38D);
            this.m_21153_(80.0F);
        }
        // Particles, sound and retargeting happen only when the level is a ServerLevel. The owner,
        // if online, becomes the first target, which the player-targeting predicate now permits.
        if (this.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123745_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 80, 0.7D, 1.2D, 0.7D, 0.06D);
            this.m_5496_(SoundEvents.f_215769_, 2.0F, 0.28F);
            ServerPlayer ownerPlayer = getOwnerPlayer();
            if (ownerPlayer != null) {
                this.m_6710_(ownerPlayer);
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) return;
        // Only the companion registered as active in the story may exist
        if (this.m_9236_().m_7654_() != null) {
            CompanionStoryData story = CompanionStoryData.get(this.m_9236_().m_7654_());
            UUID activeEntity = story.getActiveEntity();
            // A null active UUID lets any companion stay. Otherwise every companion other than the
            // registered one removes itself on its next call, so only one can remain.
            if (activeEntity != null && !activeEntity.equals(this.m_20148_())) {
                this.m_146870_();
                return;
            }
        }
        ServerPlayer ownerPlayer = getOwnerPlayer();
        if (!isCorrupted() && ownerPlayer != null) {
            // When m_20280_ is above 1024 or the levels differ, it is moved next to the owner at
            // +1.5 on both horizontal axes. Above 36 it paths toward the owner at speed 1.2, and
            // within 36 it is left to its goals.
            if (this.m_20280_(ownerPlayer) > 1024.0D || this.m_9236_() != ownerPlayer.m_9236_()) {
                this.m_264318_(ownerPlayer.m_284548_(), ownerPlayer.m_20185_() + 1.5D, ownerPlayer.m_20186_(), ownerPlayer.m_20189_() + 1.5D, Set.of(), ownerPlayer.m_146908_(), 0.0F);
            } else if (this.m_20280_(ownerPlayer) > 36.0D) {
                this.m_21573_().m_5624_(ownerPlayer, 1.2D);
            }
            // Only living Monster instances are taken, and m_21188_ is checked before m_21214_, so
            // it wins when both qualify.
            if (ownerPlayer.m_21188_() instanceof Monster monster && monster.m_6084_()) this.m_6710_(monster);
            else if (ownerPlayer.m_21214_() instanceof Monster monster && monster.m_6084_()) this.m_6710_(monster);
            sendGlitchMessages(ownerPlayer);
        }
        if (isCorrupted() && this.m_5448_() instanceof ServerPlayer player) {
            // The post-decrement runs whenever a player is the target, before the sight and range
            // checks, so the counter can go negative while waiting. A scare fires on the first
            // call where m_142582_ passes and m_20280_ is under 625, and it resets the counter to
            // 160.
            if (corruptedJumpscareCooldown-- <= 0 && this.m_142582_(player) && this.m_20280_(player) < 625.0D) {
                ModNetwork.sendTo(player, new HorrorPulsePacket(HorrorPulsePacket.GRIN));
                corruptedJumpscareCooldown = 160;
            }
        }
    }

    private void sendGlitchMessages(ServerPlayer player) {
        // Worked from m_46468_ of m_129783_: values 0 to 23999 give day 1 and 120000 gives day 6.
        int day = (int) (player.m_20194_().m_129783_().m_46468_() / 24000L) + 1;
        // The day test comes first, so the cooldown does not move before day 6.
        if (day < 6 || --glitchMessageCooldown > 0) return;
        // The delay shrinks by 70 per day down to a floor of 260, plus 0 to 499. Day 6 gives 680
        // to 1179, day 9 gives 470 to 969, and day 12 onward gives 260 to 759.
        glitchMessageCooldown = Math.max(260, 1100 - day * 70) + this.f_19796_.m_188503_(500);
        // Day 6 always gets the fixed line, while later days get 18 to 45 random characters.
        String message = day == 6 ? "I c@n h34r th3m." : randomGlitch(18 + this.f_19796_.m_188503_(28));
        player.m_20194_().m_6846_().m_240416_(Component.m_237113_("<?> ").m_130940_(ChatFormatting.DARK_GRAY)
                .m_7220_(Component.m_237113_(message).m_130940_(ChatFormatting.DARK_RED)), false);
    }

    private String randomGlitch(int length) {
        // Each character is drawn uniformly from these 42 symbols.
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789#?%&/\\";
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(this.f_19796_.m_188503_(alphabet.length())));
        }
        return text.toString();
    }

    private ServerPlayer getOwnerPlayer() {
        // Returns null when no owner is set or the level is not a ServerLevel. Otherwise it
        // returns whatever m_11259_ gives for the stored UUID, which every caller checks for null.
        if (owner == null || !(this.m_9236_() instanceof ServerLevel level)) return null;
        return level.m_7654_().m_6846_().m_11259_(owner);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        // The owner is not checked on this side, so any player holding an item gets SUCCESS here,
        // and the other side decides whether the gift is accepted.
        if (this.m_9236_().f_46443_) return !held.m_41619_() && !isCorrupted() ? InteractionResult.SUCCESS : InteractionResult.PASS;
        if (!isCorrupted() && owner != null && owner.equals(player.m_20148_()) && !held.m_41619_()) {
            ItemStack previous = this.m_21205_();
            // The item already held is dropped as a copy before the new one replaces it, so a gift
            // swaps items rather than deleting the old one.
            if (!previous.m_41619_()) this.m_19983_(previous.m_41777_());
            ItemStack gift = held.m_41777_();
            // Only one item from the stack is given, and the player's stack shrinks by one unless
            // f_35937_ is set on their m_150110_.
            gift.m_41764_(1);
            this.m_21008_(InteractionHand.MAIN_HAND, gift);
            this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
            if (!player.m_150110_().f_35937_) held.m_41774_(1);
            player.m_5661_(Component.m_237113_("? accepted " + gift.m_41786_().getString() + ".").m_130940_(ChatFormatting.GRAY), true);
            return InteractionResult.CONSUME;
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // An uncorrupted companion cannot die: it heals and returns to its owner
        if (!this.m_9236_().f_46443_ && !isCorrupted() && amount >= this.m_21223_()) {
            // The test compares the raw amount passed in against m_21223_. At 5 health a hit of 5
            // is intercepted while 4.9 goes through, and returning false reports that no damage
            // was taken.
            ServerPlayer ownerPlayer = getOwnerPlayer();
            this.m_21153_(this.m_21233_());
            if (ownerPlayer != null) {
                this.m_7678_(ownerPlayer.m_20185_() + 1.0D, ownerPlayer.m_20186_(), ownerPlayer.m_20189_() + 1.0D, ownerPlayer.m_146908_(), 0.0F);
                ownerPlayer.m_5661_(Component.m_237113_("? came back.").m_130940_(ChatFormatting.DARK_GRAY), false);
            }
            this.m_9236_().m_7605_(this, (byte) 35);
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_7327_(Entity target) {
        return super.m_7327_(target);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Only a corrupted death counts as final: markFinalDead runs, the journal and record drop
        // and a message is sent. super still runs afterwards in every case.
        if (!this.m_9236_().f_46443_ && isCorrupted() && this.m_9236_().m_7654_() != null) {
            CompanionStoryData.get(this.m_9236_().m_7654_()).markFinalDead();
            this.m_19983_(createJournal());
            this.m_19983_(new ItemStack(ModItems.BROKEN_RECORD.get()));
            this.m_9236_().m_7654_().m_6846_().m_240416_(Component.m_237113_("? left the game").m_130940_(ChatFormatting.YELLOW), false);
        }
        super.m_6667_(source);
    }

    private ItemStack createJournal() {
        ItemStack journal = new ItemStack(Items.f_42615_);
        // The journal's content is held in the NBT keys title, author, resolved and pages set
        // below.
        CompoundTag tag = journal.m_41784_();
        tag.m_128359_("title", "A Journal Without a Name");
        tag.m_128359_("author", "?");
        tag.m_128379_("resolved", true);
        ListTag pages = new ListTag();
        pages.add(page("I don't even know who I am.\n\nI'm about to lose my mind.\n\nI remember some things. I had a home..."));
        pages.add(page("Then... they came and burned and destroyed everything.\n\nI have a revenge to take on them."));
        pages.add(page("But... they are taking over my brain. Every passing day I feel worse.\n\nI wish I could go back to the old days..."));
        tag.m_128365_("pages", pages);
        journal.m_41714_(Component.m_237113_("?'s Journal").m_130940_(ChatFormatting.DARK_RED));
        return journal;
    }

    private StringTag page(String text) {
        // Each page is stored as the JSON text of a plain component rather than as raw text.
        return StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(text)));
    }

    @Override
    protected SoundEvent m_7515_() {
        // Null while uncorrupted, so this sound stays silent until corruption.
        return isCorrupted() ? SoundEvents.f_11899_ : null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return isCorrupted() ? SoundEvents.f_11849_ : SoundEvents.f_12323_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.JUMPSCARE_SCREAM.get();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Corrupted is always written, but Owner only when set, which matches the m_128403_ check
        // on load.
        tag.m_128379_("Corrupted", isCorrupted());
        if (owner != null) tag.m_128362_("Owner", owner);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(CORRUPTED, tag.m_128471_("Corrupted"));
        // Without an Owner key, the field keeps its current value.
        if (tag.m_128403_("Owner")) owner = tag.m_128342_("Owner");
    }
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Goals, target, look control, straight-line navigation and the ambient sound. */
public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) {
            m_8099_();
        }
    }

    /**
     * Lacks the armor toughness and attack knockback attributes that the game's mob set includes.
     */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_)
                .add(Attributes.f_22284_).m_22268_(Attributes.f_22277_, 16.0D);
    }

    protected void m_8099_() {
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    /**
     * Empty, where the game marks the mob so it never despawns.
     */
    public void m_21530_() {
    }

    public void m_21561_(boolean aggressive) {
    }

    /**
     * Ignored, where the game stores the drop chance for that slot.
     */
    public void m_21409_(EquipmentSlot slot, float chance) {
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    /** What the game calls when a player uses an item on the mob. */
    public InteractionResult interact(Player player, InteractionHand hand) {
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Deals only the attack damage value, without the game's enchantment bonus, attack
        // knockback and fire aspect.
        boolean hit = target.m_6469_(m_269291_().m_269333_(this), (float) getAttributeValue(Attributes.f_22281_));
        if (hit) {
            super.m_7327_(target);
        }
        return hit;
    }

    @Override
    protected void serverAiStep() {
        if (target != null && (!target.m_6084_() || target instanceof Player player && (player.m_5833_() || player.m_7500_()))) {
            target = null;
        }
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
        // As in the game: a 1 in 1000 chance that grows each tick since the last ambient sound.
        if (f_19796_.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            SoundEvent sound = m_7515_();
            if (sound != null) {
                m_5496_(sound, 1.0F, 1.0F);
            }
        }
    }
}

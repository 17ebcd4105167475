// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.HostLog;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

import java.util.Map;

/** Health, attributes, damage and death, held items, and the living tick event. */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private float health;
    protected boolean dead;
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public int f_20916_;
    private LivingEntity lastHurtByMob;
    private LivingEntity lastHurtMob;
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type).createInstances();
        this.health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double getAttributeValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute + " on " + this);
        }
        return instance.getValue();
    }

    public float m_21233_() {
        return (float) getAttributeValue(Attributes.f_22276_);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    @Override
    public boolean m_6084_() {
        return !isRemoved() && health > 0.0F;
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        super.m_8119_();
        if (f_20916_ > 0) {
            f_20916_--;
        }
        if (!m_9236_().f_46443_ && !dead) {
            serverAiStep();
        }
    }

    protected void serverAiStep() {
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike the game, there is no armor, damage cooldown, knockback or Forge attack and hurt
        // event: the full amount comes off health at once.
        if (m_9236_().f_46443_ || dead || health <= 0.0F || isInvulnerable() && !source.type().equals("genericKill")) {
            return false;
        }
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            attacker.lastHurtMob = this;
        }
        f_20916_ = 10;
        m_21153_(health - amount);
        HostLog.print(String.format("[damage] %s took %.1f from %s, health %.1f/%.1f", this, amount, source, health, m_21233_()));
        if (health <= 0.0F) {
            playNullable(m_5592_());
            m_6667_(source);
        } else {
            playNullable(m_7975_(source));
        }
        return true;
    }

    private void playNullable(SoundEvent sound) {
        if (sound != null) {
            m_5496_(sound, 1.0F, 1.0F);
        }
    }

    public void m_6667_(DamageSource source) {
        if (dead) {
            return;
        }
        dead = true;
        HostLog.print("[death] " + this + " died (" + source + ")");
        // Removes the entity at once, where the game first posts Forge's death event, drops loot
        // and keeps the body for a 20-tick death animation.
        m_146870_();
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    public boolean m_7327_(Entity target) {
        if (target instanceof LivingEntity living) {
            lastHurtMob = living;
        }
        return false;
    }

    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    /** Nothing blocks sight in the flat world; the game's 128-block limit stays. */
    public boolean m_142582_(Entity other) {
        return other.m_9236_() == m_9236_() && m_20280_(other) < 128.0D * 128.0D;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    @Override
    public CompoundTag saveWithoutId(CompoundTag tag) {
        CompoundTag bases = new CompoundTag();
        // The game saves attributes as a list of named base values with modifiers, and held items
        // as Mob's HandItems list; this stub writes its own keys.
        attributes.forEach((attribute, instance) -> bases.putDouble(attribute.descriptionId(), instance.getValue()));
        tag.m_128365_("Attributes", bases);
        tag.m_128365_("MainHand", mainHand.save(new CompoundTag()));
        tag.m_128365_("OffHand", offHand.save(new CompoundTag()));
        tag.putDouble("Health", health);
        return super.saveWithoutId(tag);
    }

    /** Attribute base values and hand items first, then health, as the game loads them. */
    @Override
    public void load(CompoundTag tag) {
        CompoundTag bases = tag.getCompound("Attributes");
        attributes.forEach((attribute, instance) -> {
            if (bases.contains(attribute.descriptionId())) {
                instance.m_22100_(bases.getDouble(attribute.descriptionId()));
            }
        });
        mainHand = ItemStack.of(tag.getCompound("MainHand"));
        offHand = ItemStack.of(tag.getCompound("OffHand"));
        // Set without clamping, where the game loads it through setHealth and so caps it at max
        // health.
        health = (float) tag.getDouble("Health");
        super.load(tag);
    }
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import java.util.Set;
import java.util.UUID;

/** Position, rotation, size, tick count, ids and saved data; no physics. */
public abstract class Entity {
    private static int nextId = 1;
    private final EntityType<?> type;
    private final Level level;
    private final int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    public double xo, yo, zo;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean removed;
    private boolean invulnerable;
    private Component customName;
    private boolean customNameVisible;
    private CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData();
        // Only the subclass's data gets defined, while the game's Entity first defines its own
        // synced values such as shared flags, air supply and custom name.
        m_8097_();
    }

    protected void m_8097_() {
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    /**
     * Only records the old position and counts the tick, while the game's base tick also handles
     * fire, water, portals and more.
     */
    public void m_8119_() {
        xo = x;
        yo = y;
        zo = z;
        f_19797_++;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        xo = x;
        yo = y;
        zo = z;
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public void m_20035_(BlockPos pos, float yRot, float xRot) {
        m_7678_(pos.getX() + 0.5D, pos.m_123342_(), pos.getZ() + 0.5D, yRot, xRot);
    }

    public void m_6021_(double x, double y, double z) {
        m_7678_(x, y, z, yRot, xRot);
    }

    /** Moves to the position in the given level; into another level as a copy added there, this one removed, as in the game. */
    public boolean m_264318_(ServerLevel level, double x, double y, double z, Set<RelativeMovement> relative, float yRot, float xRot) {
        if (level == this.level) {
            m_7678_(x, y, z, yRot, xRot);
            return true;
        }
        Entity copy = type.m_20615_(level);
        if (copy == null) {
            return false;
        }
        copy.load(saveWithoutId(new CompoundTag()));
        copy.m_7678_(x, y, z, yRot, xRot);
        m_146870_();
        level.m_7967_(copy);
        return true;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public float m_20205_() {
        return type.getDimensions().width();
    }

    public float m_20206_() {
        return type.getDimensions().height();
    }

    public AABB m_20191_() {
        double half = m_20205_() / 2.0D;
        return new AABB(x - half, y, z - half, x + half, y + m_20206_(), z + half);
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.height() * 0.85F;
    }

    public double m_20188_() {
        return y + m_6431_(Pose.STANDING, type.getDimensions());
    }

    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    /**
     * The partial tick is ignored, while the game blends between the last and the current rotation
     * when it is below 1.
     */
    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_146870_() {
        if (!removed) {
            removed = true;
            level.removeEntity(this);
        }
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public void m_7334_(Entity entity) {
    }

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    public Component m_7770_() {
        return customName;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public Component m_5446_() {
        return customName != null ? customName : Component.m_237115_(type.getDescriptionId());
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.playSound(this, sound, volume, pitch);
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    public DamageSources m_269291_() {
        return level.damageSources();
    }

    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    /** Everything the entity keeps across a save, as the game writes it; reload reads it back. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // The keys differ from the game's, which stores position, motion and rotation as lists
        // named Pos, Motion and Rotation; motion is not saved here at all.
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.putDouble("YRot", yRot);
        tag.putDouble("XRot", xRot);
        tag.m_128362_("UUID", uuid);
        tag.m_128379_("Invulnerable", invulnerable);
        if (customName != null) {
            tag.m_128359_("CustomName", Component.Serializer.m_130703_(customName));
        }
        tag.m_128379_("CustomNameVisible", customNameVisible);
        tag.m_128365_("ForgeData", persistentData);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_7678_(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), (float) tag.getDouble("YRot"), (float) tag.getDouble("XRot"));
        // A tag without a UUID sets it to null here, while the game keeps the current UUID unless
        // one is stored.
        uuid = tag.m_128342_("UUID");
        invulnerable = tag.m_128471_("Invulnerable");
        customName = tag.contains("CustomName") ? Component.m_237113_(com.google.gson.JsonParser.parseString(tag.getString("CustomName")).getAsJsonObject().get("text").getAsString()) : null;
        customNameVisible = tag.m_128471_("CustomNameVisible");
        persistentData = tag.getCompound("ForgeData");
        m_7378_(tag);
    }

    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    public String toString() {
        return type + "#" + id;
    }
}

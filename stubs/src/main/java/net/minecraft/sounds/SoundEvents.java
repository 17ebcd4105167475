// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final Holder.Reference<SoundEvent> f_11689_ = new Holder.Reference<>(of("ambient.cave"));
    public static final SoundEvent f_11746_ = of("block.chain.step");
    public static final SoundEvent f_11830_ = of("entity.cow.ambient");
    public static final SoundEvent f_11849_ = of("entity.enderman.hurt");
    public static final SoundEvent f_11850_ = of("entity.enderman.scream");
    public static final SoundEvent f_11851_ = of("entity.enderman.stare");
    public static final SoundEvent f_11852_ = of("entity.enderman.teleport");
    public static final SoundEvent f_11880_ = of("entity.elder_guardian.curse");
    public static final SoundEvent f_11899_ = of("entity.enderman.ambient");
    public static final SoundEvent f_11922_ = of("entity.ghast.scream");
    public static final SoundEvent f_11957_ = of("entity.hoglin.angry");
    public static final SoundEvent f_11972_ = of("entity.horse.angry");
    public static final SoundEvent f_12057_ = of("entity.iron_golem.attack");
    public static final SoundEvent f_12227_ = of("entity.phantom.ambient");
    public static final SoundEvent f_12323_ = of("entity.player.hurt");
    public static final SoundEvent f_12341_ = of("entity.sheep.ambient");
    public static final SoundEvent f_12363_ = of("entity.ravager.roar");
    public static final SoundEvent f_12404_ = of("particle.soul_escape");
    public static final SoundEvent f_12450_ = of("block.stone.step");
    public static final SoundEvent f_12507_ = of("entity.villager.no");
    public static final SoundEvent f_12554_ = of("entity.wither.ambient");
    public static final SoundEvent f_12556_ = of("entity.wither.death");
    public static final SoundEvent f_12619_ = of("entity.wolf.growl");
    public static final SoundEvent f_12627_ = of("block.wooden_door.open");
    public static final SoundEvent f_144171_ = of("entity.goat.screaming.ambient");
    public static final SoundEvent f_215670_ = of("entity.allay.ambient_with_item");
    public static final SoundEvent f_215750_ = of("block.sculk_shrieker.shriek");
    public static final SoundEvent f_215762_ = of("entity.warden.heartbeat");
    public static final SoundEvent f_215769_ = of("entity.warden.roar");
    public static final SoundEvent f_215770_ = of("entity.warden.sniff");
    public static final SoundEvent f_215771_ = of("entity.warden.sonic_boom");

    private SoundEvents() {
    }

    /**
     * Builds a plain event, while the game's constants are registered in the sound event registry.
     */
    private static SoundEvent of(String path) {
        return new SoundEvent(new ResourceLocation("minecraft", path));
    }
}

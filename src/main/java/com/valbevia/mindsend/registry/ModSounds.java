/*
 * Registers five sound events under "mindsend", each built from a ResourceLocation whose path
 * equals its registry name. They are exposed as RegistryObject fields, and the disc in ModItems
 * uses BROKEN_TRANSMISSION.
 */
package com.valbevia.mindsend.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "mindsend");

    public static final RegistryObject<SoundEvent> JUMPSCARE_SCREAM = register("jumpscare_scream");
    public static final RegistryObject<SoundEvent> TALL_WATCHER_JUMPSCARE = register("tall_watcher_jumpscare");
    public static final RegistryObject<SoundEvent> CORRUPTION_CHASE = register("corruption_chase");
    public static final RegistryObject<SoundEvent> MENU_NIGHTMARE = register("menu_nightmare");
    public static final RegistryObject<SoundEvent> BROKEN_TRANSMISSION = register("broken_transmission");

    private ModSounds() {
    }

    /**
     * Overloads the public register(IEventBus) and is used only by the field initializers above.
     * That is why SOUNDS must be declared before those fields.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("mindsend", name)));
    }

    public static void register(IEventBus bus) {
        SOUNDS.register(bus);
    }
}

/*
 * Registers six spawn eggs and one music disc under "mindsend", then adds them to creative tabs
 * through a listener on the same bus. Each egg receives the entity's RegistryObject rather than a
 * resolved EntityType, so the entity does not have to exist when the item is built. The disc plays
 * BROKEN_TRANSMISSION from ModSounds.
 */
package com.valbevia.mindsend.registry;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mindsend");

    /**
     * The two hex ints are the egg's base and spot colours. Only six of the ten types in
     * ModEntities get an egg, and the screaming animals, the screaming villager and the tall
     * watcher get none.
     */
    public static final RegistryObject<Item> OBSERVER_SPAWN_EGG = ITEMS.register("observer_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.OBSERVER, 0x09090C, 0x760A12, new Item.Properties()));
    public static final RegistryObject<Item> MIMIC_SPAWN_EGG = ITEMS.register("mimic_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.MIMIC, 0x514543, 0xA19782, new Item.Properties()));
    public static final RegistryObject<Item> HOLLOW_SPAWN_EGG = ITEMS.register("hollow_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.HOLLOW, 0x2B211F, 0x8B1017, new Item.Properties()));
    public static final RegistryObject<Item> WEEPER_SPAWN_EGG = ITEMS.register("weeper_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.WEEPER, 0xB7B1A7, 0x16070B, new Item.Properties()));
    public static final RegistryObject<Item> ARCHIVIST_SPAWN_EGG = ITEMS.register("archivist_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.ARCHIVIST, 0x120F18, 0x74335F, new Item.Properties()));
    public static final RegistryObject<Item> LOST_COMPANION_SPAWN_EGG = ITEMS.register("lost_companion_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.LOST_COMPANION, 0x3A8BC2, 0x1C1C1C, new Item.Properties()));
    /**
     * RecordItem takes a comparator signal of 14 and a length in ticks, and 2380 ticks at 20 ticks
     * per second is 119 seconds.
     */
    public static final RegistryObject<Item> BROKEN_RECORD = ITEMS.register("broken_record",
            () -> new RecordItem(14, ModSounds.BROKEN_TRANSMISSION, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 2380));

    private ModItems() {
    }

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
        // The creative tab event fires on the mod bus, so the listener goes on the bus passed in
        // here, next to the item registration.
        bus.addListener(ModItems::creativeTab);
    }

    /**
     * Runs once for each tab being built and compares the tab key by identity. The eggs go into
     * one tab and the disc into another, and any other tab receives nothing.
     */
    private static void creativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(OBSERVER_SPAWN_EGG);
            event.accept(MIMIC_SPAWN_EGG);
            event.accept(HOLLOW_SPAWN_EGG);
            event.accept(WEEPER_SPAWN_EGG);
            event.accept(ARCHIVIST_SPAWN_EGG);
            event.accept(LOST_COMPANION_SPAWN_EGG);
        }

        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(BROKEN_RECORD);
        }
    }
}

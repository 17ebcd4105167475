/*
 * Starts the example host once and checks in one pass what the loader registered for the mod. It
 * counts entity types, items and sound events under the mindsend namespace, reads one default
 * attribute of the archivist entity, and checks the contents of two creative tabs. It also checks
 * the packet classes on the mindsend:main channel in order, and the number of client renderers.
 */
package com.valbevia.mindsend;

import com.valbevia.mindsend.network.CorruptionSyncPacket;
import com.valbevia.mindsend.network.HorrorPulsePacket;
import com.valbevia.mindsend.network.NightStatePacket;
import com.valbevia.mindsend.registry.ModEntities;
import com.valbevia.mindsend.registry.ModItems;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ModLoadingTest {
    /**
     * Counts only keys whose namespace is mindsend, so vanilla entries the host registers for
     * itself do not change the totals.
     */
    private static long countMod(java.util.Map<ResourceLocation, ?> entries) {
        return entries.keySet().stream().filter(id -> id.getNamespace().equals("mindsend")).count();
    }

    @Test
    void loaderRegistersEverythingTheModDeclares() {
        // Main.game() creates the world and loads the mod only on its first call, so the
        // registries below are filled before any assertion reads them.
        Main.game();
        assertEquals(List.of("mindsend"), ModLoader.MODS);
        assertEquals(10, countMod(ForgeRegistries.ENTITY_TYPES.getEntries()));
        assertEquals(7, countMod(ForgeRegistries.ITEMS.getEntries()));
        assertEquals(5, countMod(ForgeRegistries.SOUND_EVENTS.getEntries()));
        assertEquals(180.0D, DefaultAttributes.getSupplier(ModEntities.ARCHIVIST.get()).values().get(Attributes.f_22276_));
        assertEquals(6, ModLoader.TABS.get(CreativeModeTabs.f_256731_).size());
        assertEquals(List.of(ModItems.BROKEN_RECORD.get()), ModLoader.TABS.get(CreativeModeTabs.f_256869_));
        assertEquals(List.of(NightStatePacket.class, HorrorPulsePacket.class, CorruptionSyncPacket.class),
                List.copyOf(NetworkRegistry.channels().get(new ResourceLocation("mindsend", "main")).messages().keySet()));
        // This second call returns the same game that was started above instead of loading the mod
        // again.
        assertEquals(10, Main.game().minecraft.renderers().size());
    }
}

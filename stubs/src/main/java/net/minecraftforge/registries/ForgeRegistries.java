// Stand-in (stubs/) of Forge 1.20.1, for the mod to run on.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new Registry<>();
    public static final IForgeRegistry<Item> ITEMS = new Registry<>();

    private ForgeRegistries() {
    }

    private static final class Registry<V> implements IForgeRegistry<V> {
        /**
         * Only mod registrations are held; vanilla entries are absent.
         */
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

        @Override
        public void register(ResourceLocation id, V value) {
            if (entries.putIfAbsent(id, value) != null) {
                throw new IllegalStateException("Duplicate registration " + id);
            }
            keys.put(value, id);
        }

        @Override
        public V getValue(ResourceLocation id) {
            // A missing id gives null, while Forge's item and entity type registries give their
            // default entry.
            return entries.get(id);
        }

        @Override
        public ResourceLocation getKey(V value) {
            return keys.get(value);
        }

        @Override
        public Map<ResourceLocation, V> getEntries() {
            return Collections.unmodifiableMap(entries);
        }
    }
}

// Stand-in (stubs/) of Forge 1.20.1, for the mod to run on.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.Map;

public interface IForgeRegistry<V> {
    void register(ResourceLocation id, V value);

    V getValue(ResourceLocation id);

    ResourceLocation getKey(V value);

    Map<ResourceLocation, V> getEntries();
}

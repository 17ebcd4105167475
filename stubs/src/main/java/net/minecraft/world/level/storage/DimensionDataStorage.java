// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.HostLog;
import net.minecraft.world.level.saveddata.SavedData;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/** Saved data by file name; a save writes each as a tag, and loading reads it back. */
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new LinkedHashMap<>();
    private final Map<String, Function<CompoundTag, ? extends SavedData>> loaders = new LinkedHashMap<>();
    private final Map<String, CompoundTag> saved = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
        loaders.put(name, loader);
        return (T) cache.computeIfAbsent(name, key -> saved.containsKey(key) ? loader.apply(saved.get(key)) : factory.get());
    }

    /** Writes every loaded record, as the game does on save; the next read loads the written tags. */
    public void save() {
        cache.forEach((name, data) -> {
            saved.put(name, data.m_7176_(new CompoundTag()));
            HostLog.print("[saved data] " + name + " = " + saved.get(name));
        });
        cache.clear();
    }
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.resources;

public final class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    public static <T> ResourceKey<T> create(String id) {
        return new ResourceKey<>(ResourceLocation.parse(id));
    }

    @Override
    public String toString() {
        return location.toString();
    }
}

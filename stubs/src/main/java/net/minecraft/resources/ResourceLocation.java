// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.resources;

public final class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    /** A used file of a mod's namespace must be on the classpath, as the game would fail to load it. */
    public ResourceLocation checkPresent() {
        if (!namespace.equals("minecraft") && ResourceLocation.class.getClassLoader().getResource("assets/" + namespace + "/" + path) == null) {
            throw new IllegalStateException("Missing resource: assets/" + namespace + "/" + path);
        }
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation location && location.namespace.equals(namespace) && location.path.equals(path);
    }

    @Override
    public int hashCode() {
        return namespace.hashCode() * 31 + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named render type over one texture, which must exist when it is of a mod's namespace. */
public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture.checkPresent());
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture.checkPresent());
    }

    @Override
    public String toString() {
        return name + "(" + texture + ")";
    }
}

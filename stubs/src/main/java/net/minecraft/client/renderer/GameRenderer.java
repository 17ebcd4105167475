// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.renderer;

public final class GameRenderer {
    private GameRenderer() {
    }

    /** No shaders are compiled in the stand-in. */
    public static ShaderInstance m_172817_() {
        return null;
    }
}

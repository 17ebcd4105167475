// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.HostLog;
import org.joml.Vector3f;

/** Prints each fill, image and string as it is drawn, with the pose's offset and the alpha. */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        HostLog.print(String.format("[gui] fill (%d, %d)-(%d, %d) #%08X", x1, y1, x2, y2, color));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        m_280411_(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        Vector3f offset = pose.last().getTranslation(new Vector3f());
        HostLog.print(String.format("[gui] image %s at (%.1f, %.1f) size %dx%d from (%.0f, %.0f) %dx%d of %dx%d, alpha %.2f",
                texture.checkPresent(), x + offset.x, y + offset.y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight, RenderSystem.getShaderColor()[3]));
    }

    /**
     * Takes no Font and ignores the colour, unlike the game's drawString, which draws with both
     * and returns an int.
     */
    public void drawString(String text, int x, int y, int color) {
        HostLog.print(String.format("[gui] text \"%s\" at (%d, %d)", text, x, y));
    }
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;

/** A plain button: its box and its label. */
public class Button implements Renderable, GuiEventListener {
    private final String label;
    private final int x, y, width, height;

    public Button(String label, int x, int y, int width, int height) {
        this.label = label;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(x, y, x + width, y + height, 0xFF6F6F6F);
        graphics.drawString(label, x + width / 2 - label.length() * 3, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}

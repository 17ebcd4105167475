// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;

import java.util.ArrayList;
import java.util.List;

public class Screen {
    public int f_96543_;
    public int f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();

    /**
     * Takes no Minecraft instance, unlike the game's init(Minecraft, int, int).
     */
    public void init(int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected void addRenderableWidget(GuiEventListener widget) {
        children.add(widget);
    }

    public List<? extends GuiEventListener> m_6702_() {
        return children;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (GuiEventListener child : children) {
            if (child instanceof Renderable renderable) {
                renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
            }
        }
    }
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;

public class TitleScreen extends Screen {
    /**
     * Only four plain buttons are added here; the game's title screen adds more widgets.
     */
    @Override
    protected void init() {
        int top = f_96544_ / 4 + 48;
        addRenderableWidget(new Button("Singleplayer", f_96543_ / 2 - 100, top, 200, 20));
        addRenderableWidget(new Button("Multiplayer", f_96543_ / 2 - 100, top + 24, 200, 20));
        addRenderableWidget(new Button("Options...", f_96543_ / 2 - 100, top + 72 + 12, 98, 20));
        addRenderableWidget(new Button("Quit Game", f_96543_ / 2 + 2, top + 72 + 12, 98, 20));
    }
}

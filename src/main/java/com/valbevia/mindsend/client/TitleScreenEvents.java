/*
 * Paints a full-screen background image over the title screen after it has rendered, then draws
 * the screen's Renderable children again on top so its widgets stay visible over the image.
 * Because it runs at the lowest priority, it comes after other handlers of the same post-render
 * event.
 */
package com.valbevia.mindsend.client;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mindsend", value = Dist.CLIENT)
public final class TitleScreenEvents {
	private static final int BACKGROUND_WIDTH = 1672;
	private static final int BACKGROUND_HEIGHT = 941;
	private static final ResourceLocation BACKGROUND = new ResourceLocation("mindsend", "textures/gui/title_reference.png");

	private TitleScreenEvents() {
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void renderTitleScreen(ScreenEvent.Render.Post event) {
		if (!(event.getScreen() instanceof TitleScreen screen)) {
			return;
		}
		// The image is cropped, never stretched, to the screen's aspect. A wider screen trims rows
		// at the top and bottom, a narrower one trims columns at the sides. For 960 by 480 (ratio
		// 2.0), sourceHeight is 836 and sourceY is 52. For 640 by 480, sourceWidth is 1255 and
		// sourceX is 208. Equal ratios keep the whole image.
		float screenRatio = (float) screen.f_96543_ / screen.f_96544_;
		float imageRatio = (float) BACKGROUND_WIDTH / BACKGROUND_HEIGHT;
		int sourceX = 0;
		int sourceY = 0;
		int sourceWidth = BACKGROUND_WIDTH;
		int sourceHeight = BACKGROUND_HEIGHT;
		if (screenRatio > imageRatio) {
			sourceHeight = Math.round(BACKGROUND_WIDTH / screenRatio);
			sourceY = (BACKGROUND_HEIGHT - sourceHeight) / 2;
		} else if (screenRatio < imageRatio) {
			sourceWidth = Math.round(BACKGROUND_HEIGHT * screenRatio);
			sourceX = (BACKGROUND_WIDTH - sourceWidth) / 2;
		}
		event.getGuiGraphics().m_280411_(
			BACKGROUND,
			0,
			0,
			screen.f_96543_,
			screen.f_96544_,
			sourceX,
			sourceY,
			sourceWidth,
			sourceHeight,
			BACKGROUND_WIDTH,
			BACKGROUND_HEIGHT
		);
		// Only Renderable children are drawn again, with the event's mouse position and partial
		// tick. Anything else the screen painted stays under the image.
		for (GuiEventListener child : screen.m_6702_()) {
			if (child instanceof Renderable renderable) {
				renderable.m_88315_(
					event.getGuiGraphics(),
					event.getMouseX(),
					event.getMouseY(),
					event.getPartialTick()
				);
			}
		}
	}
}

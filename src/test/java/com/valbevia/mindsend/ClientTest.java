/*
 * Client-side checks that drive a loaded game with host commands and read back what it wrote to
 * HostLog. Pulses sent straight to ClientMindState are checked for overlays, sounds and action-bar
 * lines. Other checks cover night ambience, the music loops and title background, fog values, the
 * drawing of corruption-tagged mobs, the renderer behind each mod entity, and the attack
 * animation. Each check clears HostLog where it needs only fresh lines and matches log lines by
 * substring.
 */
package com.valbevia.mindsend;

import com.valbevia.mindsend.client.ClientCorruptionState;
import com.valbevia.mindsend.client.ClientMindState;
import com.valbevia.mindsend.entity.LostCompanionEntity;

import net.minecraft.client.Camera;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.util.HostLog;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClientTest extends GameTestBase {
    /**
     * Ticks first, then clears, so the log afterwards holds only what this one pulse produces over
     * one tick and one render.
     */
    private void pulse(int type) {
        run("tick 60");
        HostLog.clear();
        ClientMindState.pulse(type);
        run("tick 1", "render");
    }

    @Test
    void screamerPulsePlaysOnceAndItsJumpscareLastsItsTicks() {
        // A screaming cow 12 blocks along z on peaceful has to send exactly one type 13 pulse
        // within five ticks.
        run("tick 60", "difficulty peaceful", "summon mindsend:screaming_cow 0.5 64 12", "tick 5");
        assertEquals(1, log("HorrorPulsePacket[type=13]").size());
        // Two renders 20 ticks apart both show the cow image, yet the scream plays only once.
        run("render", "tick 20", "render");
        assertEquals(1, log("[client sound] mindsend:jumpscare_scream").size());
        assertEquals(2, log("[gui] image mindsend:textures/gui/cow_jumpscare.png").size());
        HostLog.clear();
        // Twenty more ticks later nothing is drawn, so the picture ends after more than 20 ticks
        // but within 40.
        run("tick 20", "render");
        assertTrue(log("[gui]").isEmpty());
    }

    @Test
    void eachOverlayPulseDrawsItsOwnPicture() {
        // Types 9 and 10 are matched by the fill colour string as written, and the others by their
        // image file. Map.of iterates in no set order, which is harmless because pulse clears the
        // log each time.
        Map<Integer, String> overlays = Map.of(9, "#E9090609", 10, "#FF76000E", 12, "villager_jumpscare.png", 14, "sheep_jumpscare.png",
                15, "tall_watcher_jumpscare.png");
        overlays.forEach((type, drawn) -> {
            pulse(type);
            assertFalse(log(drawn).isEmpty(), "pulse " + type);
        });
        // Types 1 to 8 and 11 must draw nothing on the GUI; type 13 is covered by the cow check
        // above.
        for (int type : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 11}) {
            pulse(type);
            assertTrue(log("[gui]").isEmpty(), "no overlay for pulse " + type);
        }
    }

    @Test
    void pulsesSpeakTheirLinesOnce() {
        // Each of these types must leave exactly one action-bar line with its text.
        Map<Integer, String> lines = Map.of(1, "Something is behind you.", 2, "Something whispers your name.", 3, "Don't fall asleep.");
        lines.forEach((type, line) -> {
            pulse(type);
            assertEquals(List.of("[client action bar] " + line), log("[client action bar]"));
        });
        // Type 11 picks one of three lines, so only the ending is matched against the
        // alternatives.
        pulse(11);
        assertTrue(log("[client action bar]").get(0).matches(".*(This isn't your world anymore.|You shouldn't have stayed.|Let it in.)"));
        // Type 6 must log no client line of any kind.
        pulse(6);
        assertTrue(log("[client").isEmpty(), "type 6 plays nothing");
        // Type 5 must set f_20916_ on the client player to 8, a view shake without a real hit.
        pulse(5);
        assertEquals(8, game.minecraft.f_91074_.f_20916_, "false damage shakes the view");
    }

    @Test
    void nightAmbienceFromNightFourOnly() {
        // night(3) is 2 × 24000 + 13000 = 61000; 300 ticks there must bring no cave ambience.
        run("difficulty peaceful", "time set " + night(3), "tick 300");
        assertTrue(log("[client sound] minecraft:ambient.cave").isEmpty());
        run("time set " + night(4), "tick 300");
        assertFalse(log("[client sound] minecraft:ambient.cave").isEmpty());
        // From night 6 the heartbeat joins in as well.
        run("time set " + night(6), "tick 300");
        assertFalse(log("[client sound] minecraft:entity.warden.heartbeat").isEmpty());
    }

    @Test
    void menuLoopOnTheTitleScreenAndChaseLoopNearScreamers() {
        // A screaming sheep 37 blocks along z starts the chase loop exactly once.
        run("difficulty peaceful", "summon mindsend:screaming_sheep 0.5 64 37", "tick 20");
        assertEquals(1, log("[music] start mindsend:corruption_chase").size());
        // Opening the title screen switches the chase loop for the menu loop.
        run("screen title", "tick 20");
        assertEquals(1, log("[music] start mindsend:menu_nightmare").size(), "the title screen, with no world, plays the menu loop");
        assertEquals(1, log("[music] stop mindsend:corruption_chase").size(), "and ends the chase loop");
        // Leaving the title screen stops the menu loop and starts the chase loop a second time.
        run("screen none", "tick 1");
        assertEquals(1, log("[music] stop mindsend:menu_nightmare").size());
        assertEquals(2, log("[music] start mindsend:corruption_chase").size());
        // Moving to z -40 puts the player 77 blocks from the sheep, and the chase loop stops.
        run("tp 0.5 64 -40", "tick 1");
        assertEquals(2, log("[music] stop mindsend:corruption_chase").size());
    }

    @Test
    void titleBackgroundIsCroppedToTheScreenThenButtonsDrawnOver() {
        run("screen title", "render");
        List<String> gui = log("[gui]");
        // The background must not be the first GUI line, and a fill, the first button, must come
        // right after it.
        int image = gui.indexOf(log("title_reference.png").get(0));
        assertTrue(image > 0 && gui.size() > image + 1 && gui.get(image + 1).startsWith("[gui] fill"), "buttons after the image");
        TitleScreen square = new TitleScreen();
        // A square 300 by 300 screen forces a crop, and posting the render event directly runs the
        // background draw for it.
        square.init(300, 300);
        HostLog.clear();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(square, new GuiGraphics(), 0, 0, 1.0F));
        // The 941-tall source is cut to a 941 square centred across the 1672 width: (1672 - 941) /
        // 2 = 365.5, logged as 365.
        assertTrue(log("[gui] image").get(0).contains("size 300x300 from (365, 0) 941x941 of 1672x941"));
    }

    @Test
    void fogClosesInAtNightInRainAndOnLaterNights() {
        run("difficulty peaceful", "time set " + day(1), "tick 20", "render");
        // In both cases the near plane is 0.28 of the far one: 0.28 × 118 = 33.04 and 0.28 × 46.5
        // = 13.02.
        assertEquals(List.of("[fog] near 33.04, far 118.00, shape SPHERE", "[fog] colour (0.670, 0.759, 0.892)"), log("[fog]"));
        HostLog.clear();
        run("weather rain", "time set " + night(10), "tick 20", "render");
        assertEquals(List.of("[fog] near 13.02, far 46.50, shape SPHERE", "[fog] colour (0.105, 0.114, 0.150)"), log("[fog]"));
        // A water fog event must keep its far distance of 96 and stay uncancelled.
        ViewportEvent.RenderFog water = new ViewportEvent.RenderFog(FogType.WATER, new Camera(), 1.0F, 96.0F);
        MinecraftForge.EVENT_BUS.post(water);
        assertEquals(96.0F, water.getFarPlaneDistance());
        assertFalse(water.isCanceled());
    }

    @Test
    void taggedMobIsDrawnTwitchingWithItsMutationAndThePoseIsBalanced() {
        LivingEntity pig = summon("pig", 3, 3, LivingEntity.class);
        LivingEntity cow = summon("cow", -3, 3, LivingEntity.class);
        // The same mutation code 6 is given to a pig and a cow, so only the mob it matches changes
        // shape.
        ClientCorruptionState.put(pig.m_20148_(), 6);
        ClientCorruptionState.put(cow.m_20148_(), 6);
        run("render");
        String pigLine = log("[render] " + pig + " ").get(0);
        assertTrue(pigLine.contains("scale (1.85, 0.42, 0.80)") && pigLine.endsWith("pose stack balanced"), pigLine);
        assertFalse(pigLine.contains("(0.0, 0.0, 0.0)"), "the twitch rolls it");
        // The cow keeps unit scale and only twitches.
        assertTrue(log("[render] " + cow + " ").get(0).contains("scale (1.00, 1.00, 1.00)"), "a mismatched code only twitches");
    }

    @Test
    void everyModEntityIsDrawnThroughItsOwnRenderer() {
        // Eight mindsend model layers serve ten entity kinds, so some renderers share or need no
        // layer of their own.
        assertEquals(8, ModLoader.MODELS.roots().keySet().stream().filter(layer -> layer.model().getNamespace().equals("mindsend")).count());
        List<String> names = List.of("observer", "mimic", "hollow", "weeper", "archivist", "screaming_villager", "screaming_cow", "screaming_sheep", "lost_companion", "tall_watcher");
        for (int i = 0; i < names.size(); i++) {
            // The ten kinds are spread three blocks apart along x, from -15 to 12, at z 20.
            run("summon mindsend:" + names.get(i) + " " + (i * 3 - 15) + " 64 20");
        }
        run("render");
        // Every one of the ten draws must leave its pose stack balanced.
        assertEquals(10, log("pose stack balanced").size());
        assertTrue(log("by HorrorRenderer: {entity_translucent(mindsend:textures/entity/archivist.png)=6}; scale (1.25, 1.25, 1.25)").size() == 1);
        // Five of the ten are drawn through the animated path with the idle movement and no
        // action.
        assertEquals(5, log("{movement=animation.horror.idle, action=none}").size());
        assertTrue(log("by ScreamingVillagerRenderer: {entity_cutout_no_cull(mindsend:textures/entity/screaming_villager_clean.png)=7, "
                + "entity_cutout_no_cull(minecraft:textures/entity/villager/type/plains.png)=7, entity_cutout_no_cull(mindsend:textures/entity/screamer_mouth_villager.png)=16}").size() == 1);
        assertTrue(log("by ScreamingCowRenderer: {entity_cutout_no_cull(minecraft:textures/entity/cow/cow.png)=8, entity_cutout_no_cull(mindsend:textures/entity/screamer_mouth_cow.png)=16}").size() == 1);
        assertTrue(log("by TallWatcherRenderer: {entity_cutout_no_cull(mindsend:textures/entity/tall_watcher_black.png)=8, entity_cutout_no_cull(mindsend:textures/entity/tall_watcher_white.png)=6}").size() == 1);
        assertTrue(log("by LostCompanionRenderer: {entity_cutout_no_cull(mindsend:textures/entity/question.png)=6}; scale (1.00, 1.00, 1.00)").get(0).contains("arm pose EMPTY"));
        // Corrupting the companion and handing it the broken record changes its texture and scale,
        // draws the held item, and switches the arm pose to ITEM.
        LostCompanionEntity companion = one(LostCompanionEntity.class);
        companion.becomeCorrupted();
        companion.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new net.minecraft.world.item.ItemStack(com.valbevia.mindsend.registry.ModItems.BROKEN_RECORD.get()));
        HostLog.clear();
        run("render");
        String line = log("by LostCompanionRenderer").get(0);
        assertTrue(line.contains("question_corrupted.png)=6, item(mindsend:models/item/broken_record.json)=1}; scale (1.12, 1.38, 1.12)") && line.contains("arm pose ITEM"), line);
    }

    @Test
    void hitTriggersTheAttackAnimation() {
        run("difficulty peaceful", "summon mindsend:hollow 1.5 64 1.5");
        // The hollow is summoned on peaceful and given the player as its target, and only then is
        // the difficulty raised.
        one(com.valbevia.mindsend.entity.HollowEntity.class).m_6710_(game.player);
        run("difficulty normal", "tick 1", "render");
        assertEquals(1, log("action=animation.horror.attack}").size());
        // Ten more ticks, half a second at 20 ticks a second, must end the attack, so the next
        // render adds no attack line.
        run("tick 10", "render");
        assertEquals(1, log("action=animation.horror.attack}").size(), "the attack plays half a second");
    }
}

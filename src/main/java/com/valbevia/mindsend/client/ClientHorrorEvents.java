/*
 * Drives the client-side horror effects on each tick and each GUI frame. At the end phase,
 * clientTick advances ClientMindState and ticks ClientAudioManager. When a pulse has just arrived,
 * it plays that pulse's sounds and messages, and on a random cooldown it plays night ambience.
 * renderOverlay reads the same pulse type and remaining ticks from ClientMindState. While ticks
 * remain, it draws a full-screen picture jumpscare or a grin or eyes built from rectangles. Pulse
 * types with no overlay branch get only their sound and message.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.network.HorrorPulsePacket;
import com.valbevia.mindsend.registry.ModSounds;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mindsend", value = Dist.CLIENT)
public final class ClientHorrorEvents {
    private static final ResourceLocation VILLAGER_JUMPSCARE = new ResourceLocation("mindsend", "textures/gui/villager_jumpscare.png");
    private static final ResourceLocation COW_JUMPSCARE = new ResourceLocation("mindsend", "textures/gui/cow_jumpscare.png");
    private static final ResourceLocation SHEEP_JUMPSCARE = new ResourceLocation("mindsend", "textures/gui/sheep_jumpscare.png");
    private static final ResourceLocation TALL_WATCHER_JUMPSCARE = new ResourceLocation("mindsend", "textures/gui/tall_watcher_jumpscare.png");
    /**
     * Matches the 38 ticks ClientMindState gives the three creature jumpscares, because
     * renderCreatureJumpscare measures its progress as ticks over this value.
     */
    private static final int CREATURE_JUMPSCARE_DURATION = 38;
    /**
     * Ticks left until the next ambience roll; it starts at 80 and is recomputed after every roll.
     */
    private static int ambienceCooldown = 80;

    private ClientHorrorEvents() {
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        // While this returns early, pulse timers and the ambience cooldown stay frozen. Music stays
        // frozen only while paused: with no player, as on the title screen, it still runs.
        if (minecraft.f_91074_ == null || minecraft.m_91104_()) {
            if (minecraft.f_91074_ == null) {
                ClientAudioManager.tick(minecraft);
            }
            return;
        }

        // The pulse countdown advances only here, so overlay durations are counted in ticks that
        // are unpaused and have a player present.
        ClientMindState.tick();
        ClientAudioManager.tick(minecraft);
        // consumeNewPulse clears its flag, so a pulse's sounds play once even though its overlay
        // lasts many ticks.
        if (ClientMindState.consumeNewPulse()) {
            playPulse(minecraft, ClientMindState.getPulseType());
        }

        if (--ambienceCooldown <= 0) {
            int night = ClientMindState.getNight();
            // Later nights bring the ambience back sooner.
            ambienceCooldown = Math.max(45, 165 - night * 7) + minecraft.f_91074_.m_217043_().m_188503_(90);
            // The cooldown is recomputed on every roll, whether or not a sound plays. For example,
            // night 6 gives max(45, 123) plus the random term. From night 18 on, the base stays at
            // 45.
            if (ClientMindState.isNighttime() && night >= 4) {
                // Sounds play only on nights 4 and later while the nighttime flag is set, and
                // night 5 or later switches to the first sound. Volume is 0.22 + 0.035 per night,
                // e.g. 0.36 on night 4, and is capped at 0.8 from night 17.
                minecraft.f_91074_.m_5496_(
                        night >= 5 ? SoundEvents.f_215762_ : SoundEvents.f_11689_.get(),
                        Math.min(0.8F, 0.22F + night * 0.035F),
                        0.24F + minecraft.f_91074_.m_217043_().m_188501_() * 0.24F);
                // night >= 3 always holds here because the outer check already needs night >= 4,
                // so only the m_188503_(3) == 0 check gates this extra sound.
                if (night >= 3 && minecraft.f_91074_.m_217043_().m_188503_(3) == 0) {
                    minecraft.f_91074_.m_5496_(SoundEvents.f_11746_, 0.28F, 0.24F);
                }
            }
        }
    }

    /**
     * Maps a pulse type to its one-off sounds and action-bar messages; a type with no case falls
     * to the empty default and produces nothing.
     */
    private static void playPulse(Minecraft minecraft, int type) {
        if (minecraft.f_91074_ == null) {
            return;
        }
        switch (type) {
            case HorrorPulsePacket.OBSERVER_SEEN -> {
                minecraft.f_91074_.m_5661_(Component.m_237115_("message.mindsend.behind"), true);
                minecraft.f_91074_.m_5496_(SoundEvents.f_11851_, 0.65F, 0.35F);
            }
            case HorrorPulsePacket.MIMIC_WHISPER -> {
                minecraft.f_91074_.m_5661_(Component.m_237115_("message.mindsend.name"), true);
                minecraft.f_91074_.m_5496_(SoundEvents.f_215770_, 0.6F, 0.4F);
            }
            case HorrorPulsePacket.NIGHT_TERROR -> {
                minecraft.f_91074_.m_5661_(Component.m_237115_("message.mindsend.sleep"), true);
                minecraft.f_91074_.m_5496_(SoundEvents.f_215769_, 0.8F, 0.35F);
            }
            case HorrorPulsePacket.FOOTSTEPS -> {
                minecraft.f_91074_.m_5496_(SoundEvents.f_12450_, 1.1F, 0.42F);
                minecraft.f_91074_.m_5496_(SoundEvents.f_11746_, 0.35F, 0.30F);
            }
            case HorrorPulsePacket.FALSE_DAMAGE -> {
                // Only the field f_20916_ on the client player is set; no damage call is made.
                minecraft.f_91074_.f_20916_ = 8;
                minecraft.f_91074_.m_5496_(SoundEvents.f_12323_, 0.9F, 0.50F);
            }
            case HorrorPulsePacket.BREATH -> minecraft.f_91074_.m_5496_(SoundEvents.f_215770_, 0.75F, 0.35F);
            case HorrorPulsePacket.CHOIR -> {
                minecraft.f_91074_.m_5496_(SoundEvents.f_12404_, 0.7F, 0.3F);
                minecraft.f_91074_.m_5496_(SoundEvents.f_215670_, 0.3F, 0.2F);
            }
            // GRIN and the three creature jumpscares share one sound set; only their overlays in
            // renderOverlay differ.
            case HorrorPulsePacket.GRIN, HorrorPulsePacket.VILLAGER_JUMPSCARE, HorrorPulsePacket.COW_JUMPSCARE, HorrorPulsePacket.SHEEP_JUMPSCARE -> {
                minecraft.f_91074_.m_5496_(ModSounds.JUMPSCARE_SCREAM.get(), 1.0F, 1.0F);
                minecraft.f_91074_.m_5496_(SoundEvents.f_11880_, 0.9F, 0.28F);
                minecraft.f_91074_.m_5496_(SoundEvents.f_11850_, 0.35F, 0.22F);
            }
            case HorrorPulsePacket.EYES -> {
                minecraft.f_91074_.m_5496_(ModSounds.JUMPSCARE_SCREAM.get(), 0.85F, 0.82F);
                minecraft.f_91074_.m_5496_(SoundEvents.f_11689_.get(), 0.8F, 0.18F);
            }
            case HorrorPulsePacket.INNER_VOICE -> {
                int phrase = 1 + minecraft.f_91074_.m_217043_().m_188503_(3);
                minecraft.f_91074_.m_5661_(Component.m_237115_("message.mindsend.inner_voice_" + phrase), true);
                minecraft.f_91074_.m_5496_(SoundEvents.f_215770_, 0.45F, 0.18F);
            }
            case HorrorPulsePacket.TALL_WATCHER_JUMPSCARE -> {
                minecraft.f_91074_.m_5496_(ModSounds.TALL_WATCHER_JUMPSCARE.get(), 1.35F, 0.72F);
                minecraft.f_91074_.m_5496_(SoundEvents.f_215769_, 1.0F, 0.38F);
                minecraft.f_91074_.m_5496_(SoundEvents.f_215771_, 0.9F, 0.55F);
                minecraft.f_91074_.m_5496_(SoundEvents.f_11880_, 0.85F, 0.20F);
            }
            default -> {
            }
        }
    }

    @SubscribeEvent
    public static void renderOverlay(RenderGuiOverlayEvent.Post event) {
        // Nothing is drawn once the countdown reaches 0. A pulse without a branch below, such as
        // FOOTSTEPS, still counts down but draws no overlay.
        int pulseTicks = ClientMindState.getPulseTicks();
        if (pulseTicks <= 0) {
            return;
        }

        int width = event.getWindow().m_85445_();
        int height = event.getWindow().m_85446_();
        if (ClientMindState.getPulseType() == HorrorPulsePacket.VILLAGER_JUMPSCARE) {
            renderCreatureJumpscare(event.getGuiGraphics(), width, height, pulseTicks, VILLAGER_JUMPSCARE);
        } else if (ClientMindState.getPulseType() == HorrorPulsePacket.COW_JUMPSCARE) {
            renderCreatureJumpscare(event.getGuiGraphics(), width, height, pulseTicks, COW_JUMPSCARE);
        } else if (ClientMindState.getPulseType() == HorrorPulsePacket.SHEEP_JUMPSCARE) {
            renderCreatureJumpscare(event.getGuiGraphics(), width, height, pulseTicks, SHEEP_JUMPSCARE);
        } else if (ClientMindState.getPulseType() == HorrorPulsePacket.TALL_WATCHER_JUMPSCARE) {
            renderTallWatcherJumpscare(event.getGuiGraphics(), width, height, pulseTicks);
        } else if (ClientMindState.getPulseType() == HorrorPulsePacket.GRIN) {
            renderGrin(event.getGuiGraphics(), width, height, pulseTicks);
        } else if (ClientMindState.getPulseType() == HorrorPulsePacket.EYES) {
            renderEyes(event.getGuiGraphics(), width, height, pulseTicks);
        }
    }

    private static void renderTallWatcherJumpscare(GuiGraphics graphics, int width, int height, int ticks) {
        // Grows from 0 to 1 as the pulse counts down.
        float rush = Mth.m_14036_((10.0F - ticks) / 9.0F, 0.0F, 1.0F);
        // With 10 ticks left, rush is 0 and the image is 0.72 of the larger screen side. At 1 tick
        // left, rush is 1 and the image is 1.9 times that side.
        float scale = 0.72F + rush * 1.18F;
        float jitter = 5.0F + rush * 18.0F;

        // The image is a square sized from the larger side and centred. It is then offset by a
        // sine and cosine jitter whose amplitude grows from 5 to 23 pixels.
        int image = Mth.m_14167_(Math.max(width, height) * scale);
        float x = (width - image) / 2.0F + Mth.m_14031_(ticks * 9.7F) * jitter;
        float y = (height - image) / 2.0F + Mth.m_14089_(ticks * 11.3F) * jitter;

        // An opaque black backdrop is drawn first, so the world does not show around or through
        // the image.
        graphics.m_280509_(0, 0, width, height, 0xFF000000);

        PoseStack poseStack = graphics.m_280168_();
        poseStack.m_85836_();
        // Pushing the pose keeps this translation on the image alone, and the pop restores it
        // before the final tint is drawn.
        poseStack.m_252880_(x, y, 600.0F);
        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, TALL_WATCHER_JUMPSCARE);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        graphics.m_280163_(TALL_WATCHER_JUMPSCARE, 0, 0, 0.0F, 0.0F, image, image, 1254, 1254);
        RenderSystem.disableBlend();
        poseStack.m_85849_();

        // A translucent red wash on even ticks and a dark wash on odd ticks flicker over the whole
        // screen, unshifted by the jitter.
        graphics.m_280509_(0, 0, width, height, ticks % 2 == 0 ? 0x44FF0000 : 0x22000000);
    }

    private static void renderCreatureJumpscare(GuiGraphics graphics, int width, int height, int ticks, ResourceLocation texture) {
        // t runs from 0 to 1 over the 38-tick pulse. alpha fades the image out over the last 5
        // ticks, e.g. 0.4 with 2 ticks left.
        float t = 1.0F - ticks / (float) CREATURE_JUMPSCARE_DURATION;
        float alpha = ticks < 5 ? ticks / 5.0F : 1.0F;
        // lunge reaches 1 once t hits 1/3.2, about 12 ticks in. Over that span the image grows
        // from 1.02 to 1.5 of the larger side, with a 0.025 wobble on top. The shake grows from 5
        // to 18 pixels, with the vertical shake at 72% of that.
        float lunge = Mth.m_14036_(t * 3.2F, 0.0F, 1.0F);
        float scale = 1.02F + lunge * 0.48F + Mth.m_14031_(t * 31.0F) * 0.025F;
        float shake = 5.0F + lunge * 13.0F;
        float shakeX = Mth.m_14031_(ticks * 5.7F) * shake;
        float shakeY = Mth.m_14089_(ticks * 7.1F) * shake * 0.72F;
        int image = Mth.m_14167_(Math.max(width, height) * scale);

        graphics.m_280509_(0, 0, width, height, 0xFF000000);

        PoseStack poseStack = graphics.m_280168_();
        poseStack.m_85836_();
        poseStack.m_252880_(((width - image) / 2.0F) + shakeX, ((height - image) / 2.0F) + shakeY, 500.0F);
        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alpha);
        graphics.m_280163_(texture, 0, 0, 0.0F, 0.0F, image, image, 1024, 1024);
        // The shader color is reset to opaque white so the fading alpha does not carry into later
        // GUI drawing.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
        poseStack.m_85849_();

        // A red flash shows on 2 ticks out of every 6, with a dark wash otherwise. One-pixel
        // scanlines follow every 9 rows, and their start shifts by 7 rows per tick mod 9, so they
        // scroll.
        int flash = ticks % 6 < 2 ? 0x38A00000 : 0x16000000;
        graphics.m_280509_(0, 0, width, height, flash);
        for (int y = Math.floorMod(ticks * 7, 9); y < height; y += 9) {
            graphics.m_280509_(0, y, width, y + 1, 0x33000000);
        }
    }

    /**
     * Draws a face from filled rectangles centred on screen, at least 100 by 90 pixels. contort
     * cycles through -2, -1, 0 and 1 with the ticks, jittering the mouth up and down.
     */
    private static void renderGrin(GuiGraphics graphics, int width, int height, int ticks) {
        int centerX = width / 2;
        int centerY = height / 2;
        int faceW = Math.max(100, width / 3);
        int faceH = Math.max(90, height / 2);
        int contort = ticks % 4 - 2;
        graphics.m_280509_(centerX - faceW / 2, centerY - faceH / 2, centerX + faceW / 2, centerY + faceH / 2, 0xE9090609);

        int eyeY = centerY - faceH / 5;
        int eyeX = faceW / 5;
        int eyeW = Math.max(14, faceW / 8);
        graphics.m_280509_(centerX - eyeX - eyeW, eyeY - 5, centerX - eyeX + eyeW, eyeY + 6, 0xFF380008);
        graphics.m_280509_(centerX + eyeX - eyeW, eyeY - 5, centerX + eyeX + eyeW, eyeY + 6, 0xFF380008);
        graphics.m_280509_(centerX - eyeX - 3, eyeY - 7, centerX - eyeX + 3, eyeY + 8, 0xFFE7DDD0);
        graphics.m_280509_(centerX + eyeX - 3, eyeY - 7, centerX + eyeX + 3, eyeY + 8, 0xFFE7DDD0);

        int mouthY = centerY + faceH / 7 + contort;
        int mouthW = faceW * 2 / 3;
        graphics.m_280509_(centerX - mouthW / 2, mouthY, centerX + mouthW / 2, mouthY + faceH / 4, 0xFF250006);
        // Eleven upper and eleven lower teeth are spaced across the mouth, inset by 5 pixels. Each
        // tooth's length adds (i * 7) mod a value based on face height, which gives the uneven
        // edge.
        int teeth = 11;
        int toothW = Math.max(3, mouthW / (teeth + 4));
        for (int i = 0; i < teeth; i++) {
            int tx = centerX - mouthW / 2 + 5 + i * (mouthW - 10) / teeth;
            int jagged = faceH / 12 + (i * 7) % Math.max(2, faceH / 14);
            graphics.m_280509_(tx, mouthY + 2, tx + toothW, mouthY + 2 + jagged, 0xFFD6CFB8);
            graphics.m_280509_(tx, mouthY + faceH / 4 - jagged, tx + toothW, mouthY + faceH / 4 - 2, 0xFFD6CFB8);
        }
    }

    /**
     * Nine pairs of red eyes with pale pupils, placed by floorMod so they wrap inside the screen
     * margins. They drift 3 pixels right and 1 down per tick, and their size cycles 3, 4, 5 by
     * index.
     */
    private static void renderEyes(GuiGraphics graphics, int width, int height, int ticks) {
        for (int i = 0; i < 9; i++) {
            int x = 12 + Math.floorMod(i * 97 + ticks * 3, Math.max(20, width - 35));
            int y = 12 + Math.floorMod(i * 53 + ticks, Math.max(20, height - 28));
            int size = 3 + (i % 3);
            graphics.m_280509_(x, y, x + size * 2, y + size, 0xFF76000E);
            graphics.m_280509_(x + size * 3, y, x + size * 5, y + size, 0xFF76000E);
            graphics.m_280509_(x + size - 1, y, x + size + 1, y + size + 1, 0xFFE0D8C8);
            graphics.m_280509_(x + size * 4 - 1, y, x + size * 4 + 1, y + size + 1, 0xFFE0D8C8);
        }
    }
}

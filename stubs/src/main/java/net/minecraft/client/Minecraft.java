// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.PlainRenderer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.HostLog;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.joml.Matrix4f;
import org.joml.Vector3f;

import java.util.LinkedHashMap;
import java.util.Map;

/** The client half of the single-player game: ticks, sounds, screens, and frames that print what they draw. */
public class Minecraft {
    private static Minecraft instance;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager();
    /**
     * The scaled size is fixed at 480 by 270 here, while the game's window reports its real,
     * resizable size.
     */
    private final Window window = new Window(480, 270);
    private final Camera camera = new Camera();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    private final PlainRenderer plainRenderer;

    public Minecraft(ServerPlayer player, EntityModelSet models, Map<EntityType<?>, EntityRendererProvider<?>> providers) {
        instance = this;
        join(player);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(models);
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        this.plainRenderer = new PlainRenderer(context);
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /**
     * Always false here, while the game's isPaused is true when a single-player game is paused by
     * a screen.
     */
    public boolean m_91104_() {
        return false;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public MusicManager m_91397_() {
        return musicManager;
    }

    public Window getWindow() {
        return window;
    }

    public Map<EntityType<?>, EntityRenderer<?>> renderers() {
        return renderers;
    }

    /** Joins the player's world, or with null leaves it for the title screen, as quitting does in the game. */
    public void join(ServerPlayer player) {
        this.f_91073_ = player == null ? null : new ClientLevel(player.m_284548_());
        this.f_91074_ = player == null ? null : new LocalPlayer(f_91073_, player);
        setScreen(player == null ? new TitleScreen() : null);
    }

    public void setScreen(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            screen.init(window.m_85445_(), window.m_85446_());
        }
    }

    /**
     * Only the player follow-up, the two Forge client tick events and the sound manager run here;
     * the game's tick also advances the level, the screens and input.
     */
    public void tick() {
        if (f_91074_ != null) {
            f_91074_.follow();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        soundManager.tick();
    }

    /** One frame: in a world, fog, the entities within 64 blocks and the GUI overlay; then the screen. */
    public void renderFrame() {
        GuiGraphics graphics = new GuiGraphics();
        if (f_91073_ != null) {
            renderWorld(graphics);
        }
        if (f_91080_ != null) {
            f_91080_.render(graphics, 0, 0, 1.0F);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(f_91080_, graphics, 0, 0, 1.0F));
        }
    }

    private void renderWorld(GuiGraphics graphics) {
        // The fog distances are fixed here, while the game derives them from the render distance.
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(FogType.NONE, camera, 172.8F, 192.0F);
        MinecraftForge.EVENT_BUS.post(fog);
        HostLog.print(String.format("[fog] near %.2f, far %.2f, shape %s%s", fog.getNearPlaneDistance(), fog.getFarPlaneDistance(), fog.getFogShape(), fog.isCanceled() ? "" : " (not applied: event not canceled)"));
        boolean night = f_91073_.m_46462_();
        ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(camera, night ? 0.04F : 0.75F, night ? 0.04F : 0.85F, night ? 0.08F : 1.0F);
        MinecraftForge.EVENT_BUS.post(color);
        HostLog.print(String.format("[fog] colour (%.3f, %.3f, %.3f)", color.getRed(), color.getGreen(), color.getBlue()));
        for (LivingEntity entity : f_91073_.m_6443_(LivingEntity.class, f_91074_.m_20191_().m_82400_(64.0D), entity -> !(entity instanceof Player))) {
            renderEntity(entity);
        }
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void renderEntity(LivingEntity entity) {
        EntityRenderer renderer = renderers.getOrDefault(entity.getType(), plainRenderer);
        Map<RenderType, Integer> cubes = new LinkedHashMap<>();
        Matrix4f[] firstPose = new Matrix4f[1];
        MultiBufferSource buffers = type -> (pose, light, red, green, blue, alpha) -> {
            cubes.merge(type, 1, Integer::sum);
            if (firstPose[0] == null) {
                firstPose[0] = new Matrix4f(pose);
            }
        };
        PoseStack pose = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, renderer, pose));
        // One fixed packed light value is passed for every entity, whereas the game passes the
        // light at the entity's position.
        renderer.m_7392_(entity, entity.m_146908_(), 1.0F, pose, buffers, 15728880);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, renderer, pose));
        Vector3f scale = firstPose[0] == null ? new Vector3f() : firstPose[0].getScale(new Vector3f());
        Vector3f rotation = firstPose[0] == null ? new Vector3f() : firstPose[0].getNormalizedRotation(new org.joml.Quaternionf()).getEulerAnglesXYZ(new Vector3f());
        String arms = renderer instanceof LivingEntityRenderer<?, ?> living && living.getModel() instanceof HumanoidModel<?> humanoid ? ", arm pose " + humanoid.f_102816_ : "";
        HostLog.print(String.format("[render] %s by %s: %s; scale (%.2f, %.2f, %.2f), rotation (%.1f, %.1f, %.1f)%s; pose stack %s",
                entity, renderer.getClass().getSimpleName(), cubes, scale.x, scale.y, scale.z,
                Math.toDegrees(rotation.x), Math.toDegrees(rotation.y), Math.toDegrees(rotation.z), arms, pose.depth() == 1 ? "balanced" : "UNBALANCED (depth " + pose.depth() + ")"));
    }
}

// Stand-in (stubs/) of GeckoLib 4, for the mod to run on.
package software.bernie.geckolib.renderer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.HostLog;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads the model's geo and animation files, runs the controllers, and draws each geo cube. */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    private static final Map<ResourceLocation, JsonObject> FILES = new HashMap<>();
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public ResourceLocation m_5478_(T animatable) {
        return model.getTextureResource(animatable);
    }

    public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110458_(texture);
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        JsonObject geo = read(model.getModelResource(entity));
        Map<String, Double> lengths = new HashMap<>();
        read(model.getAnimationResource(entity)).getAsJsonObject("animations").entrySet().forEach(entry -> lengths.put(entry.getKey(),
                entry.getValue().getAsJsonObject().has("animation_length") ? entry.getValue().getAsJsonObject().get("animation_length").getAsDouble() : 0.0D));
        // Moving means only that x or z changed since the previous tick, not GeckoLib's limb-swing
        // threshold.
        boolean moving = entity.m_20185_() != entity.xo || entity.m_20189_() != entity.zo;
        Map<String, String> playing = new LinkedHashMap<>();
        entity.getAnimatableInstanceCache().getManagerForId(entity.m_19879_()).getAnimationControllers()
                .forEach((name, controller) -> playing.put(name, controller.process(moving, entity.f_19797_, lengths)));
        HostLog.print("[animation] " + entity + " " + playing);
        VertexConsumer consumer = buffers.m_6299_(getRenderType(entity, m_5478_(entity), buffers, partialTick));
        // Each cube goes out at the pose's current matrix in opaque white, with no size, bone
        // transform or animation applied; GeckoLib builds every cube's faces from its geometry and
        // animated bones.
        for (JsonElement bone : geo.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones")) {
            if (bone.getAsJsonObject().has("cubes")) {
                bone.getAsJsonObject().getAsJsonArray("cubes").forEach(cube -> consumer.cube(pose.last(), light, 1.0F, 1.0F, 1.0F, 1.0F));
            }
        }
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }

    private static JsonObject read(ResourceLocation location) {
        return FILES.computeIfAbsent(location, key -> {
            try (InputStream in = GeoEntityRenderer.class.getClassLoader().getResourceAsStream("assets/" + key.getNamespace() + "/" + key.getPath())) {
                if (in == null) {
                    throw new IllegalStateException("Missing resource: assets/" + key.getNamespace() + "/" + key.getPath());
                }
                return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import org.joml.Quaternionf;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float x;
    public float f_104201_;
    public float z;
    public float f_104203_;
    public float f_104204_;
    public float zRot;
    public float xScale = 1.0F;
    public float f_233554_ = 1.0F;
    public float zScale = 1.0F;
    private final List<CubeListBuilder.Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<CubeListBuilder.Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        this.x = pose.x();
        this.f_104201_ = pose.y();
        this.z = pose.z();
        this.f_104203_ = pose.xRot();
        this.f_104204_ = pose.yRot();
        this.zRot = pose.zRot();
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void m_104299_(PoseStack pose) {
        pose.m_252880_(x / 16.0F, f_104201_ / 16.0F, z / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || zRot != 0.0F) {
            pose.m_252781_(new Quaternionf().rotationZYX(zRot, f_104204_, f_104203_));
        }
        if (xScale != 1.0F || f_233554_ != 1.0F || zScale != 1.0F) {
            pose.m_85841_(xScale, f_233554_, zScale);
        }
    }

    /**
     * Draws every part with no visibility check, unlike the game, which skips a part whose visible
     * flag is off; each cube goes to the consumer without its size or the overlay.
     */
    public void m_104306_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        pose.m_85836_();
        m_104299_(pose);
        cubes.forEach(cube -> consumer.cube(pose.last(), light, red, green, blue, alpha));
        children.values().forEach(child -> child.m_104306_(pose, consumer, light, overlay, red, green, blue, alpha));
        pose.m_85849_();
    }
}

/*
 * Builds and animates the screaming cow's cuboid model. createBodyLayer describes a head carrying
 * two horn cubes, a body turned to lie flat, and four legs. The constructor takes a root part with
 * those same named children and keeps the head and legs, so m_6973_ can pose them each frame.
 * m_7695_ draws everything from root, and translateHead lets a later layer draw in the head's
 * frame. The names given in createBodyLayer must match the names the constructor fetches.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.entity.ScreamingCowEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public final class ScreamingCowModel extends EntityModel<ScreamingCowEntity> {
    /**
     * Names this model's layer in the mindsend namespace; ClientTest expects eight such layers to
     * be registered.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mindsend", "screaming_cow"), "main");

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;

    /**
     * root must have a head and all four leg children. The horns are cubes of the head, so they
     * turn with it.
     */
    public ScreamingCowModel(ModelPart root) {
        this.root = root;
        // Only parts that m_6973_ or translateHead moves get a field; the body is never posed, so
        // it stays reachable only through root.
        this.head = root.m_171324_("head");
        this.rightHindLeg = root.m_171324_("right_hind_leg");
        this.leftHindLeg = root.m_171324_("left_hind_leg");
        this.rightFrontLeg = root.m_171324_("right_front_leg");
        this.leftFrontLeg = root.m_171324_("left_front_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The horns are 1 by 3 by 1 cubes at x -5 and x 4, so they span -5..-4 and 4..5 and stick
        // out one unit past each side of the 8-wide head (-4..4). Both reuse the same (22, 0)
        // setting. The head's pivot at (0, 4, -8) puts it ahead of the body.
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -4.0F, -6.0F, 8.0F, 8.0F, 6.0F)
                .m_171514_(22, 0).m_171481_(-5.0F, -5.0F, -4.0F, 1.0F, 3.0F, 1.0F)
                .m_171514_(22, 0).m_171481_(4.0F, -5.0F, -4.0F, 1.0F, 3.0F, 1.0F), PartPose.m_171419_(0.0F, 4.0F, -8.0F));
        // The quarter turn about x lays the 18-long body horizontal.
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(18, 4).m_171481_(-6.0F, -10.0F, -7.0F, 12.0F, 18.0F, 10.0F),
                PartPose.m_171423_(0.0F, 5.0F, 2.0F, (float) Math.PI / 2.0F, 0.0F, 0.0F));
        // Hind legs stand at z 7 and front legs at z -6, four units either side of the centre
        // line.
        addLeg(root, "right_hind_leg", -4.0F, 7.0F);
        addLeg(root, "left_hind_leg", 4.0F, 7.0F);
        addLeg(root, "right_front_leg", -4.0F, -6.0F);
        addLeg(root, "left_front_leg", 4.0F, -6.0F);
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * All four legs share one cube shape and differ only in pivot, which sits at height 12 for
     * each; name must be one of the four the constructor looks up.
     */
    private static void addLeg(PartDefinition root, String name, float x, float z) {
        root.m_171599_(name, CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(x, 12.0F, z));
    }

    @Override
    public void m_6973_(ScreamingCowEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Pitch and yaw arrive in degrees and are scaled by π/180 into radians; a yaw of 90 gives
        // about 1.571.
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        // Diagonal pairs move together, as on the sheep.
        rightHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        // The left hind leg uses the same expression offset by π. Both are scaled by 1.4 ×
        // limbSwingAmount, so a limbSwingAmount of 0 gives every leg an angle of 0 and the cow
        // stands still.
        leftHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        // The front legs copy the hind angles just computed, so the hind legs must be set first;
        // otherwise the front pair would carry the previous frame's values.
        rightFrontLeg.f_104203_ = leftHindLeg.f_104203_;
        leftFrontLeg.f_104203_ = rightHindLeg.f_104203_;
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only root is passed the draw call, with the light, overlay and colour unchanged; no
        // child is drawn separately here.
        root.m_104306_(pose, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * The mouth layer calls this to move into head space before drawing.
     */
    public void translateHead(PoseStack pose) {
        // Leaves the head's transform applied to pose without popping it, so the caller must push
        // before and pop after; ClientTest checks that the pose stack ends balanced.
        head.m_104299_(pose);
    }
}

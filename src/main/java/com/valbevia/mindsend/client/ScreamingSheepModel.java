/*
 * Defines and animates the screaming sheep's model as a body layer and a wool layer, registered
 * under one resource location with the names "main" and "wool". Both layers come from one builder,
 * so they share part names and positions. The body variant adds two small face cubes, while the
 * wool variant uses a shorter, inflated head and a thicker body. m_6973_ writes the head and leg
 * angles that m_7695_ then draws through the root, and translateHead exposes the head's transform
 * in the form ScreamerMouthLayer takes.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.entity.ScreamingSheepEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public final class ScreamingSheepModel extends EntityModel<ScreamingSheepEntity> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mindsend", "screaming_sheep"), "main");
    public static final ModelLayerLocation WOOL_LAYER = new ModelLayerLocation(new ResourceLocation("mindsend", "screaming_sheep"), "wool");

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;

    /**
     * Works with either layer's root because both define the same named parts. The body part is
     * not kept here and is drawn only through root.
     */
    public ScreamingSheepModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.rightHindLeg = root.m_171324_("right_hind_leg");
        this.leftHindLeg = root.m_171324_("left_hind_leg");
        this.rightFrontLeg = root.m_171324_("right_front_leg");
        this.leftFrontLeg = root.m_171324_("left_front_leg");
    }

    public static LayerDefinition createBodyLayer() {
        return createLayer(new CubeDeformation(0.0F), true);
    }

    public static LayerDefinition createWoolLayer() {
        return createLayer(new CubeDeformation(0.6F), false);
    }

    private static LayerDefinition createLayer(CubeDeformation deformation, boolean includeJaw) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        CubeListBuilder headCubes = CubeListBuilder.m_171558_().m_171514_(0, 0);
        // The body variant has a head 6 deep starting at z -4. It adds two 1 by 1 by 0.1 cubes at
        // x -2.5 and 1.5, at z -4.05, which is 0.05 in front of the head's front face.
        if (includeJaw) {
            headCubes.m_171488_(-3.0F, -4.0F, -4.0F, 6.0F, 6.0F, 6.0F, deformation)
                    .m_171514_(8, 10).m_171481_(-2.5F, -2.75F, -4.05F, 1.0F, 1.0F, 0.1F)
                    .m_171514_(13, 10).m_171481_(1.5F, -2.75F, -4.05F, 1.0F, 1.0F, 0.1F);
        } else {
            // The wool head starts at z -2.8. With 0.6 inflation its front sits at -3.4, which is
            // 0.6 behind the body head's face at -4.0, so the face stays uncovered.
            headCubes.m_171488_(-3.0F, -4.0F, -2.8F, 6.0F, 6.0F, 4.8F, deformation);
        }
        root.m_171599_("head", headCubes, PartPose.m_171419_(0.0F, 6.0F, -8.0F));

        // For the body, the wool layer ignores the passed 0.6 deformation and uses 1.75 instead.
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(28, 8).m_171488_(-4.0F, -10.0F, -7.0F, 8.0F, 16.0F, 6.0F, includeJaw ? deformation : new CubeDeformation(1.75F)),
                PartPose.m_171423_(0.0F, 5.0F, 2.0F, (float) Math.PI / 2.0F, 0.0F, 0.0F));

        addLeg(root, "right_hind_leg", -3.0F, 12.0F, 7.0F, deformation);
        addLeg(root, "left_hind_leg", 3.0F, 12.0F, 7.0F, deformation);
        addLeg(root, "right_front_leg", -3.0F, 12.0F, -5.0F, deformation);
        addLeg(root, "left_front_leg", 3.0F, 12.0F, -5.0F, deformation);
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    private static void addLeg(PartDefinition root, String name, float x, float y, float z, CubeDeformation deformation) {
        root.m_171599_(name, CubeListBuilder.m_171558_().m_171514_(0, 16)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, deformation), PartPose.m_171419_(x, y, z));
    }

    @Override
    public void m_6973_(ScreamingSheepEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Head angles arrive in degrees and are converted to radians.
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        // The hind legs swing in opposite phase, with the left one shifted by π and an amplitude
        // of 1.4 times limbSwingAmount. Each front leg copies the diagonal hind leg, so the two
        // front-leg lines must stay after the hind-leg lines.
        rightHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        leftHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        rightFrontLeg.f_104203_ = leftHindLeg.f_104203_;
        leftFrontLeg.f_104203_ = rightHindLeg.f_104203_;
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        root.m_104306_(pose, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void translateHead(PoseStack pose) {
        // This has the Consumer<PoseStack> shape that ScreamerMouthLayer takes as its head
        // transform.
        head.m_104299_(pose);
    }
}

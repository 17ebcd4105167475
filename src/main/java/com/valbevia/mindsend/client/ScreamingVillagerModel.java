/*
 * Builds and animates the screaming villager's cuboid model: a tall head with a nose child, a
 * body, two arms and two legs. The constructor keeps the head, arms and legs from a root part
 * carrying the children named in createBodyLayer. m_6973_ turns the head and swings the limbs,
 * m_7695_ draws the whole tree from root, and translateMouth hands a later layer the head's frame.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.entity.ScreamingVillagerEntity;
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

public final class ScreamingVillagerModel extends EntityModel<ScreamingVillagerEntity> {
    /**
     * Names this model's layer in the mindsend namespace; it is one of the eight mindsend layers
     * ClientTest counts.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mindsend", "screaming_villager"), "main");

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * root must have head, arm and leg children; the nose is a child of the head, so it turns with
     * it.
     */
    public ScreamingVillagerModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The head box runs from -10 to 0 in y around its pivot, so it rises ten units above the
        // top of the body.
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F), PartPose.f_171404_);
        // The nose is added to the head rather than to root, so it inherits the head's turn. Its
        // box spans z -6..-4, sitting just in front of the head's face at z -4, and its pivot is
        // two units down the head.
        head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171481_(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F), PartPose.m_171419_(0.0F, -2.0F, 0.0F));
        // The body is 8 wide (-4..4) and 12 tall (0..12) and has no field, because nothing
        // animates it.
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171481_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F), PartPose.f_171404_);
        // The arms are mirrored. With the right pivot at x -5 and its box at -3..1, it covers
        // -8..-4; with the left pivot at 5 and its box at -1..3, it covers 4..8. Each arm meets a
        // side of the body.
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(44, 22).m_171481_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(44, 22).m_171481_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        // Legs pivot at y 12, the bottom of the body, at x ±2, so together they fill the body's
        // 8-unit width.
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(2.0F, 12.0F, 0.0F));
        // The 64 by 64 size differs from the cow's 64 by 32, which lets the villager's layout use
        // rows down to v 22 and below.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(ScreamingVillagerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Head angles are converted from degrees to radians; a pitch of 45 becomes about 0.785.
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        // Each arm swings against the leg on its own side.
        rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        // The left leg uses the same expression as the right, offset by π. Both scale by 1.4 ×
        // limbSwingAmount, so a limbSwingAmount of 0 leaves all four limbs at 0.
        leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        // Arms copy leg angles computed just above, so the legs must be set first or the arms
        // would use last frame's values.
        rightArm.f_104203_ = leftLeg.f_104203_;
        leftArm.f_104203_ = rightLeg.f_104203_;
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Root is the only part drawn directly; light, overlay and colour pass through unchanged.
        root.m_104306_(pose, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * The mouth layer calls this to move into head space before drawing; the mouth hangs below
     * the nose.
     */
    public void translateMouth(PoseStack pose) {
        // Applies only the head's transform, not the nose's own offset, so any placement below the
        // nose is up to the caller; the caller also pushes and pops pose around this.
        head.m_104299_(pose);
    }
}

/*
 * Builds and poses the tall watcher. createBodyLayer makes a very tall body with two-segment arms,
 * plus three parts sharing one head pivot: a head box, an empty eye_head carrying two eye boxes,
 * and an empty teeth_head carrying four teeth. m_6973_ turns all three head parts together.
 * m_7695_ draws only body and head, and the arms come along as children of body. renderEyes and
 * renderTeeth let a renderer draw the eye and tooth parts in their own pass with their own
 * consumer and light.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.entity.TallWatcherEntity;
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

public final class TallWatcherModel extends EntityModel<TallWatcherEntity> {
	/**
	 * Key the renderer passes to context.m_174023_ to get the baked root handed to the
	 * constructor.
	 */
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mindsend", "tall_watcher"), "main");

	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart eyeHead;
	private final ModelPart teethHead;

	/**
	 * Each child is looked up by the name given in createBodyLayer. The arms are not kept, since
	 * they hang under body and are drawn with it.
	 */
	public TallWatcherModel(ModelPart root) {
		this.body = root.m_171324_("body");
		this.head = root.m_171324_("head");
		this.eyeHead = root.m_171324_("eye_head");
		this.teethHead = root.m_171324_("teeth_head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		// The body sits at the root origin with a y range from -112 to 24, so its top lines up
		// with the head pivot at -112 below.
		PartDefinition body = root.m_171599_(
			"body",
			CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171481_(-8F, -112F, -4F, 16F, 136F, 8F),
			PartPose.f_171404_
		);
		// Each arm pivots at y -100, twelve units under the top of the body, with small x and z
		// tilts in radians. Each forearm hangs from its arm at y 72 and carries a second, wider
		// box from 50 to 62.
		PartDefinition leftArm = body.m_171599_(
			"left_arm",
			CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171481_(0F, 0F, -3F, 6F, 76F, 6F),
			PartPose.m_171423_(7F, -100F, 0F, -0.08F, 0F, -0.13F)
		);
		leftArm.m_171599_(
			"left_forearm",
			CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171481_(-1F, 0F, -2.5F, 5F, 55F, 5F)
				.m_171481_(-2F, 50F, -3.5F, 7F, 12F, 7F),
			PartPose.m_171423_(1F, 72F, 0F, 0.12F, 0F, 0.25F)
		);
		PartDefinition rightArm = body.m_171599_(
			"right_arm",
			CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171481_(-6F, 0F, -3F, 6F, 76F, 6F),
			PartPose.m_171423_(-7F, -100F, 0F, -0.08F, 0F, 0.13F)
		);
		rightArm.m_171599_(
			"right_forearm",
			CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171481_(-4F, 0F, -2.5F, 5F, 55F, 5F)
				.m_171481_(-5F, 50F, -3.5F, 7F, 12F, 7F),
			PartPose.m_171423_(-1F, 72F, 0F, 0.12F, 0F, -0.25F)
		);
		// The head hangs from the root, not from the body, at (0, -112, 0). eye_head and
		// teeth_head use the same pivot, so the shared yaw and pitch from m_6973_ turn all three
		// about one point.
		root.m_171599_(
			"head",
			CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171481_(-12F, -24F, -8F, 24F, 24F, 16F),
			PartPose.m_171419_(0F, -112F, 0F)
		);
		// An empty holder with no cubes of its own. It lets the eyes rotate exactly like the head
		// while being drawn separately by renderEyes.
		PartDefinition eyeHead = root.m_171599_(
			"eye_head",
			CubeListBuilder.m_171558_(),
			PartPose.m_171419_(0F, -112F, 0F)
		);
		// The eyes start at z -8.4 with depth 0.8, reaching past the head box's front at -8 so
		// they do not sit flush with it.
		eyeHead.m_171599_(
			"left_eye",
			CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171481_(-9F, -16F, -8.4F, 6F, 4F, 0.8F),
			PartPose.f_171404_
		);
		eyeHead.m_171599_(
			"right_eye",
			CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171481_(3F, -16F, -8.4F, 6F, 4F, 0.8F),
			PartPose.f_171404_
		);
		PartDefinition teethHead = root.m_171599_(
			"teeth_head",
			CubeListBuilder.m_171558_(),
			PartPose.m_171419_(0F, -112F, 0F)
		);
		// All four teeth share one box shape and differ only in pivot and z tilt, in mirrored
		// pairs. The outer pair sits at x ±6.2, y -6, tilted ±0.32. The inner pair sits at x ±2.1,
		// y -4.5, tilted ±0.12.
		teethHead.m_171599_(
			"tooth_0",
			CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171481_(-1.5F, -3F, -0.5F, 3F, 6F, 1F),
			PartPose.m_171423_(-6.2F, -6F, -8.5F, 0F, 0F, 0.32F)
		);
		teethHead.m_171599_(
			"tooth_1",
			CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171481_(-1.5F, -3F, -0.5F, 3F, 6F, 1F),
			PartPose.m_171423_(-2.1F, -4.5F, -8.5F, 0F, 0F, 0.12F)
		);
		teethHead.m_171599_(
			"tooth_2",
			CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171481_(-1.5F, -3F, -0.5F, 3F, 6F, 1F),
			PartPose.m_171423_(2.1F, -4.5F, -8.5F, 0F, 0F, -0.12F)
		);
		teethHead.m_171599_(
			"tooth_3",
			CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171481_(-1.5F, -3F, -0.5F, 3F, 6F, 1F),
			PartPose.m_171423_(6.2F, -6F, -8.5F, 0F, 0F, -0.32F)
		);
		// Every cube uses the same m_171514_(0, 0) arguments against this 16 by 16 size.
		return LayerDefinition.m_171565_(mesh, 16, 16);
	}

	@Override
	public void m_6973_(TallWatcherEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// degrees to radians
		float yaw = netHeadYaw * 0.017453292F;
		// All three head parts get the same yaw and pitch; a netHeadYaw of 90, for example,
		// becomes about 1.5708. limbSwing and the other inputs are unused, so the body and arms
		// keep their built pose.
		float pitch = headPitch * 0.017453292F;
		this.head.f_104204_ = yaw;
		this.head.f_104203_ = pitch;
		this.eyeHead.f_104204_ = yaw;
		this.eyeHead.f_104203_ = pitch;
		this.teethHead.f_104204_ = yaw;
		this.teethHead.f_104203_ = pitch;
	}

	@Override
	public void m_7695_(
		PoseStack poseStack,
		VertexConsumer consumer,
		int packedLight,
		int packedOverlay,
		float red,
		float green,
		float blue,
		float alpha
	) {
		// Eyes and teeth are not drawn here. They appear only when a renderer calls renderEyes and
		// renderTeeth.
		this.body.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.head.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void renderEyes(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
		// The caller cannot choose a colour. Eyes are always drawn with 1, 0, 0 at full alpha, and
		// teeth below with 1, 1, 1, 1.
		this.eyeHead.m_104306_(poseStack, consumer, packedLight, packedOverlay, 1F, 0F, 0F, 1F);
	}

	public void renderTeeth(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
		this.teethHead.m_104306_(poseStack, consumer, packedLight, packedOverlay, 1F, 1F, 1F, 1F);
	}
}

/*
 * Builds the mesh definitions for the screaming mouth used on villagers, cows and sheep, and the
 * layer locations they register under. One shared builder takes the mouth's width, full-open
 * height and placement. ScreamerMouthLayer later looks up the "mouth", "opening" and "lower_jaw"
 * parts by name and animates them, so those names and the jaw offset must stay in step with that
 * class.
 */
package com.valbevia.mindsend.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public final class ScreamerMouthGeometry {
    public static final ModelLayerLocation VILLAGER_LAYER = layer("villager_mouth");
    public static final ModelLayerLocation COW_LAYER = layer("cow_mouth");
    public static final ModelLayerLocation SHEEP_LAYER = layer("sheep_mouth");

    private ScreamerMouthGeometry() {
    }

    public static LayerDefinition createVillagerLayer() {
        return createLayer(6.5F, 18.0F, -1.0F, -4.2F);
    }

    public static LayerDefinition createCowLayer() {
        // The 14.0 height matches the mouthHeight that ScreamingCowRenderer passes to
        // ScreamerMouthLayer, which divides by that value when stretching the opening.
        return createLayer(6.0F, 14.0F, 1.0F, -5.8F);
    }

    public static LayerDefinition createSheepLayer() {
        return createLayer(5.0F, 14.0F, 0.5F, -3.9F);
    }

    private static LayerDefinition createLayer(float width, float height, float y, float z) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        float halfWidth = width / 2.0F;

        PartDefinition mouth = root.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, y, z, 0.05F, 0.0F, 0.0F));
        // The opening panel is width - 1.5 wide and starts at -halfWidth + 0.75, so it overlaps
        // each 1-wide side strip by 0.25. The strips are height + 1 tall from -0.5, reaching half
        // a unit past both ends.
        mouth.m_171599_("opening", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-halfWidth + 0.75F, 0.0F, -0.6F, width - 1.5F, height, 1.0F)
                .m_171514_(32, 32).m_171481_(-halfWidth, -0.5F, -1.0F, 1.0F, height + 1.0F, 2.0F)
                .m_171514_(44, 32).m_171481_(halfWidth - 1.0F, -0.5F, -1.0F, 1.0F, height + 1.0F, 2.0F), PartPose.f_171404_);

        // The jaw sits at height - 0.5, the same offset ScreamerMouthLayer writes as
        // animatedHeight - 0.5 when animating.
        PartDefinition lowerJaw = mouth.m_171599_("lower_jaw", CubeListBuilder.m_171558_()
                .m_171514_(32, 48).m_171481_(-halfWidth, -1.0F, -1.25F, width, 2.0F, 2.5F), PartPose.m_171419_(0.0F, height - 0.5F, 0.0F));

        // Each row has at least five teeth. Villager width 6.5 gives 6 teeth spaced (6.5 - 1) / 6
        // ≈ 0.917 apart, from x = -2.75 to about 1.83.
        int toothCount = Math.max(5, (int) width);
        float toothSpacing = (width - 1.0F) / toothCount;
        for (int tooth = 0; tooth < toothCount; tooth++) {
            float toothX = -halfWidth + 0.5F + tooth * toothSpacing;
            mouth.m_171599_("upper_tooth_" + tooth, CubeListBuilder.m_171558_()
                    .m_171514_(32, 0).m_171481_(-0.4F, 0.0F, -0.75F, 0.8F, 1.8F + (tooth % 2) * 0.45F, 1.5F),
                    PartPose.m_171419_(toothX, 0.25F, -0.55F));
            // Lower teeth alternate opposite to the upper ones. Even indices are 2.2 tall and odd
            // ones 1.8, each starting below the jaw pivot so it ends at 0. Upper teeth are 1.8 for
            // even indices and 2.25 for odd ones.
            lowerJaw.m_171599_("lower_tooth_" + tooth, CubeListBuilder.m_171558_()
                    .m_171514_(40, 0).m_171481_(-0.4F, -1.8F - ((tooth + 1) % 2) * 0.4F, -0.75F, 0.8F, 1.8F + ((tooth + 1) % 2) * 0.4F, 1.5F),
                    PartPose.m_171419_(toothX, 0.0F, -0.55F));
        }

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    private static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(new ResourceLocation("mindsend", name), "main");
    }
}

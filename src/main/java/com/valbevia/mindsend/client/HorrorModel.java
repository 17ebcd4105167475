/*
 * Maps each horror entity to its GeckoLib geometry, texture and animation resources in the
 * mindsend namespace. name() picks a base name from the entity's class, and the geometry and
 * texture getters build their paths from it. Every entity shares the same animation file.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.entity.AbstractHorrorEntity;
import com.valbevia.mindsend.entity.ArchivistEntity;
import com.valbevia.mindsend.entity.HollowEntity;
import com.valbevia.mindsend.entity.MimicEntity;
import com.valbevia.mindsend.entity.ScreamingCowEntity;
import com.valbevia.mindsend.entity.ScreamingSheepEntity;
import com.valbevia.mindsend.entity.ScreamingVillagerEntity;
import com.valbevia.mindsend.entity.WeeperEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public final class HorrorModel extends GeoModel<AbstractHorrorEntity> {
    /**
     * Checks run top to bottom, and any class not listed falls back to "observer". A MimicEntity,
     * for example, resolves to geo/mimic.geo.json and textures/entity/mimic.png.
     */
    private String name(AbstractHorrorEntity entity) {
        if (entity instanceof HollowEntity) return "hollow";
        if (entity instanceof MimicEntity) return "mimic";
        if (entity instanceof WeeperEntity) return "weeper";
        if (entity instanceof ArchivistEntity) return "archivist";
        if (entity instanceof ScreamingVillagerEntity) return "screaming_villager";
        if (entity instanceof ScreamingCowEntity) return "screaming_cow";
        if (entity instanceof ScreamingSheepEntity) return "screaming_sheep";
        return "observer";
    }

    @Override public ResourceLocation getModelResource(AbstractHorrorEntity entity) { return new ResourceLocation("mindsend", "geo/" + name(entity) + ".geo.json"); }
    @Override public ResourceLocation getTextureResource(AbstractHorrorEntity entity) { return new ResourceLocation("mindsend", "textures/entity/" + name(entity) + ".png"); }
    @Override public ResourceLocation getAnimationResource(AbstractHorrorEntity entity) { return new ResourceLocation("mindsend", "animations/horror.animation.json"); }
}

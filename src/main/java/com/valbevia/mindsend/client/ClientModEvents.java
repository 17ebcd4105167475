/*
 * Registers renderers and layer definitions, on the mod event bus and only on the client. Each
 * custom entity type gets a renderer. The layer definitions are the ones the screaming models,
 * mouth geometry and tall watcher model are built from. Only constructor and factory references
 * are passed, so nothing is built during these handlers.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mindsend", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {
    private ClientModEvents() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // HorrorRenderer::new serves the observer, mimic, hollow, weeper and archivist types, so
        // any change to HorrorRenderer affects all five of them.
        event.registerEntityRenderer(ModEntities.OBSERVER.get(), HorrorRenderer::new);
        event.registerEntityRenderer(ModEntities.MIMIC.get(), HorrorRenderer::new);
        event.registerEntityRenderer(ModEntities.HOLLOW.get(), HorrorRenderer::new);
        event.registerEntityRenderer(ModEntities.WEEPER.get(), HorrorRenderer::new);
        event.registerEntityRenderer(ModEntities.ARCHIVIST.get(), HorrorRenderer::new);
        event.registerEntityRenderer(ModEntities.SCREAMING_VILLAGER.get(), ScreamingVillagerRenderer::new);
        event.registerEntityRenderer(ModEntities.SCREAMING_COW.get(), ScreamingCowRenderer::new);
        event.registerEntityRenderer(ModEntities.SCREAMING_SHEEP.get(), ScreamingSheepRenderer::new);
        event.registerEntityRenderer(ModEntities.LOST_COMPANION.get(), LostCompanionRenderer::new);
        event.registerEntityRenderer(ModEntities.TALL_WATCHER.get(), TallWatcherRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // A model that bakes one of these layer keys gets the factory registered here. The sheep
        // has a separate WOOL_LAYER, and ScreamerMouthGeometry adds one mouth layer for each
        // screaming creature.
        event.registerLayerDefinition(ScreamingVillagerModel.LAYER, ScreamingVillagerModel::createBodyLayer);
        event.registerLayerDefinition(ScreamingCowModel.LAYER, ScreamingCowModel::createBodyLayer);
        event.registerLayerDefinition(ScreamingSheepModel.LAYER, ScreamingSheepModel::createBodyLayer);
        event.registerLayerDefinition(ScreamingSheepModel.WOOL_LAYER, ScreamingSheepModel::createWoolLayer);
        event.registerLayerDefinition(ScreamerMouthGeometry.VILLAGER_LAYER, ScreamerMouthGeometry::createVillagerLayer);
        event.registerLayerDefinition(ScreamerMouthGeometry.COW_LAYER, ScreamerMouthGeometry::createCowLayer);
        event.registerLayerDefinition(ScreamerMouthGeometry.SHEEP_LAYER, ScreamerMouthGeometry::createSheepLayer);
        event.registerLayerDefinition(TallWatcherModel.LAYER, TallWatcherModel::createBodyLayer);
    }
}

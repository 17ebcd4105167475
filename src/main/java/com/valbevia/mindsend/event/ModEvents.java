/*
 * Forge event hooks for the mod. Once every 20 ticks for each server-side player, playerTick sends
 * the night state, runs CorruptionEvents.syncNearby and CompanionStoryEvents.tick, and calls
 * NightmareDirector.tick while m_46462_ holds. The nested class listens on the mod bus and
 * registers attributes for each custom entity type.
 */
package com.valbevia.mindsend.event;

import com.valbevia.mindsend.entity.ArchivistEntity;
import com.valbevia.mindsend.entity.HollowEntity;
import com.valbevia.mindsend.entity.LostCompanionEntity;
import com.valbevia.mindsend.entity.MimicEntity;
import com.valbevia.mindsend.entity.ObserverEntity;
import com.valbevia.mindsend.entity.ScreamingCowEntity;
import com.valbevia.mindsend.entity.ScreamingSheepEntity;
import com.valbevia.mindsend.entity.ScreamingVillagerEntity;
import com.valbevia.mindsend.entity.TallWatcherEntity;
import com.valbevia.mindsend.entity.WeeperEntity;
import com.valbevia.mindsend.network.ModNetwork;
import com.valbevia.mindsend.network.NightStatePacket;
import com.valbevia.mindsend.registry.ModEntities;
import com.valbevia.mindsend.story.CompanionStoryEvents;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mindsend")
public final class ModEvents {
    private ModEvents() {
    }

    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {
        // Runs only in the END phase, only when f_46443_ is false for the player's level, and only
        // when f_19797_ is a multiple of 20. The ServerPlayer cast below assumes this filter
        // leaves only server players.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_ || event.player.f_19797_ % 20 != 0) return;

        ServerPlayer player = (ServerPlayer) event.player;
        ServerLevel level = player.m_284548_();
        int night = NightmareDirector.getNightNumber(level);
        ModNetwork.sendTo(player, new NightStatePacket(night, level.m_46462_()));
        // syncNearby also requires f_19797_ to be divisible by 40, so of calls at ticks 20, 40, 60
        // and 80, only those at 40 and 80 actually sync.
        CorruptionEvents.syncNearby(player);
        CompanionStoryEvents.tick(player);
        if (level.m_46462_()) {
            NightmareDirector.tick(player, night);
        }
    }

    /**
     * EntityAttributeCreationEvent is posted on the mod bus rather than the default Forge bus,
     * which is why it needs this separate subscriber.
     */
    @Mod.EventBusSubscriber(modid = "mindsend", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class ModBusEvents {
        private ModBusEvents() {
        }

        @SubscribeEvent
        public static void attributes(EntityAttributeCreationEvent event) {
            event.put(ModEntities.OBSERVER.get(), ObserverEntity.createAttributes().m_22265_());
            event.put(ModEntities.MIMIC.get(), MimicEntity.createAttributes().m_22265_());
            event.put(ModEntities.HOLLOW.get(), HollowEntity.createAttributes().m_22265_());
            event.put(ModEntities.WEEPER.get(), WeeperEntity.createAttributes().m_22265_());
            event.put(ModEntities.ARCHIVIST.get(), ArchivistEntity.createAttributes().m_22265_());
            event.put(ModEntities.SCREAMING_VILLAGER.get(), ScreamingVillagerEntity.createAttributes().m_22265_());
            event.put(ModEntities.SCREAMING_COW.get(), ScreamingCowEntity.createAttributes().m_22265_());
            event.put(ModEntities.SCREAMING_SHEEP.get(), ScreamingSheepEntity.createAttributes().m_22265_());
            event.put(ModEntities.LOST_COMPANION.get(), LostCompanionEntity.createAttributes().m_22265_());
            event.put(ModEntities.TALL_WATCHER.get(), TallWatcherEntity.createAttributes().m_22265_());
        }
    }
}

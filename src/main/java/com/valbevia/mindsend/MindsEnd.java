package com.valbevia.mindsend;

import com.valbevia.mindsend.network.ModNetwork;
import com.valbevia.mindsend.registry.ModEntities;
import com.valbevia.mindsend.registry.ModItems;
import com.valbevia.mindsend.registry.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point. All three registers go on the one mod bus, before it fires its registry
 * events.
 */
@Mod("mindsend")
public final class MindsEnd {
    public MindsEnd() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.register(bus);
        ModItems.register(bus);
        ModSounds.register(bus);
        ModNetwork.register();
    }
}

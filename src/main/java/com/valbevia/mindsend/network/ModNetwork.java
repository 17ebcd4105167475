/*
 * Builds the mod's one SimpleChannel, named mindsend:main, and registers the three play-to-client
 * packets with their encode, decode and main-thread handlers. sendTo delivers any registered
 * packet to a single player.
 */
package com.valbevia.mindsend.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    /**
     * Sent as the channel version and matched exactly by both the client and server predicates, so
     * sides holding different strings refuse the channel.
     */
    private static final String VERSION = "1";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("mindsend", "main"),
        () -> VERSION,
        VERSION::equals,
        VERSION::equals
    );

    /**
     * Increments once per registration, so ids run 0, 1 and 2 for NightState, HorrorPulse and
     * CorruptionSync. Both sides must register in this order, and a second register call would
     * start at 3.
     */
    private static int packetId;

    private ModNetwork() {
    }

    public static void register() {
        CHANNEL.messageBuilder(NightStatePacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(NightStatePacket::encode)
            .decoder(NightStatePacket::decode)
            .consumerMainThread(NightStatePacket::handle)
            .add();

        CHANNEL.messageBuilder(HorrorPulsePacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(HorrorPulsePacket::encode)
            .decoder(HorrorPulsePacket::decode)
            .consumerMainThread(HorrorPulsePacket::handle)
            .add();

        CHANNEL.messageBuilder(CorruptionSyncPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(CorruptionSyncPacket::encode)
            .decoder(CorruptionSyncPacket::decode)
            .consumerMainThread(CorruptionSyncPacket::handle)
            .add();
    }

    public static void sendTo(ServerPlayer player, Object packet) {
        // PacketDistributor.PLAYER targets only this player; the packet must be one of the classes
        // registered above.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}

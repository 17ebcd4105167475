/*
 * Server-to-client message carrying a night number and a nighttime flag, which the client passes
 * to ClientMindState.setNightState.
 */
package com.valbevia.mindsend.network;

import com.valbevia.mindsend.client.ClientMindState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record NightStatePacket(int night, boolean nighttime) {
    public static void encode(NightStatePacket packet, FriendlyByteBuf buffer) {
        // The int is written before the boolean, and decode must read them in that same order.
        buffer.m_130130_(packet.night);
        buffer.writeBoolean(packet.nighttime);
    }

    public static NightStatePacket decode(FriendlyByteBuf buffer) {
        return new NightStatePacket(buffer.m_130242_(), buffer.readBoolean());
    }

    public static void handle(NightStatePacket packet, Supplier<NetworkEvent.Context> context) {
        // The lambda runs only on the client dist; the packet is marked handled on any side.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientMindState.setNightState(packet.night, packet.nighttime));
        context.get().setPacketHandled(true);
    }
}

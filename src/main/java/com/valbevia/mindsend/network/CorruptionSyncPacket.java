/*
 * Server-to-client message pairing an entity UUID with a mutation number. encode writes the UUID
 * and then the int, and decode reads them back in the same order. On the client, handle stores the
 * pair in ClientCorruptionState.
 */
package com.valbevia.mindsend.network;

import com.valbevia.mindsend.client.ClientCorruptionState;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record CorruptionSyncPacket(UUID entityUuid, int mutation) {
    public static void encode(CorruptionSyncPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130077_(packet.entityUuid);
        buffer.m_130130_(packet.mutation);
    }

    public static CorruptionSyncPacket decode(FriendlyByteBuf buffer) {
        return new CorruptionSyncPacket(buffer.m_130259_(), buffer.m_130242_());
    }

    public static void handle(CorruptionSyncPacket packet, Supplier<NetworkEvent.Context> context) {
        // The nested supplier runs only on the client dist; the packet is marked handled either
        // way.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientCorruptionState.put(packet.entityUuid, packet.mutation));
        context.get().setPacketHandled(true);
    }
}

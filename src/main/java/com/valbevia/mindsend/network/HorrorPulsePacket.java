/*
 * Server-to-client message whose single int picks an effect on the client, where handle passes it
 * to ClientMindState.pulse.
 */
package com.valbevia.mindsend.network;

import com.valbevia.mindsend.client.ClientMindState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record HorrorPulsePacket(int type) {
    /**
     * Effect codes sent as the type; 6 has no constant. The meaning of each code lies on the
     * receiving side, and NightmareDirector sends EYES, INNER_VOICE and GRIN.
     */
    public static final int OBSERVER_SEEN = 1;
    public static final int MIMIC_WHISPER = 2;
    public static final int NIGHT_TERROR = 3;
    public static final int FOOTSTEPS = 4;
    public static final int FALSE_DAMAGE = 5;
    public static final int BREATH = 7;
    public static final int CHOIR = 8;
    public static final int GRIN = 9;
    public static final int EYES = 10;
    public static final int INNER_VOICE = 11;
    public static final int VILLAGER_JUMPSCARE = 12;
    public static final int COW_JUMPSCARE = 13;
    public static final int SHEEP_JUMPSCARE = 14;
    public static final int TALL_WATCHER_JUMPSCARE = 15;

    public static void encode(HorrorPulsePacket packet, FriendlyByteBuf buffer) {
        // The type is the only field, so encode and decode must each touch exactly one int, or the
        // stream misaligns.
        buffer.m_130130_(packet.type);
    }

    public static HorrorPulsePacket decode(FriendlyByteBuf buffer) {
        return new HorrorPulsePacket(buffer.m_130242_());
    }

    public static void handle(HorrorPulsePacket packet, Supplier<NetworkEvent.Context> context) {
        // Runs only on the client dist; on other sides the packet is just marked handled.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientMindState.pulse(packet.type));
        context.get().setPacketHandled(true);
    }
}

// Stand-in (stubs/) of Forge 1.20.1, for the mod to run on.
package net.minecraftforge.network;

import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        public Context(NetworkDirection direction) {
        }

        /** Nothing waits on handling in the stand-in's in-process channel. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}

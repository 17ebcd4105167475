// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** The client's view of the server level: the same time, weather and entities. */
public class ClientLevel extends Level {
    public ClientLevel(ServerLevel server) {
        super(true, server.data(), server.entityMap());
    }
}

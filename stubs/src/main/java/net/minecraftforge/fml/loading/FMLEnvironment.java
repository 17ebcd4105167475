// Stand-in (stubs/) of Forge 1.20.1, for the mod to run on.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /** The host is a single-player game: the client with its server in one process. */
    public static final Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}

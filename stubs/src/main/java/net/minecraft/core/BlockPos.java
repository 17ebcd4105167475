// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.core;

public class Vec3i {
    private final int x, y, z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int getZ() {
        return z;
    }
}

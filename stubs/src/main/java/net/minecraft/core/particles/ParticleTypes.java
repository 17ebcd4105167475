// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType f_123745_ = new SimpleParticleType("soul_fire_flame");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke");

    private ParticleTypes() {
    }
}

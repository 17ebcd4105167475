// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final SoundEvent sound;
    protected final SoundSource source;
    protected float f_119573_ = 1.0F;
    protected float f_119574_ = 1.0F;
    protected boolean f_119578_;
    protected int f_119579_;
    protected boolean f_119582_;

    /**
     * The random source is ignored here; the game keeps it to pick the sound's variant.
     */
    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.sound = sound;
        this.source = source;
    }

    @Override
    public SoundEvent getSound() {
        return sound;
    }

    @Override
    public String toString() {
        return String.format("%s (%s%s, volume %.2f, pitch %.2f)", sound, source, f_119578_ ? ", looping" : "", f_119573_, f_119574_);
    }
}

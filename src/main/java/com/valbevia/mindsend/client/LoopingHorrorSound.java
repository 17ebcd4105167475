/*
 * A tickable sound in the MUSIC category, built with a volume the caller supplies. Its per-tick
 * hook does nothing, so the code here stops it only through finish(), which forwards to
 * m_119609_().
 */
package com.valbevia.mindsend.client;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public final class LoopingHorrorSound extends AbstractTickableSoundInstance {
    public LoopingHorrorSound(SoundEvent event, float volume) {
        super(event, SoundSource.MUSIC, RandomSource.m_216327_());
        f_119578_ = true;
        f_119579_ = 0;
        f_119582_ = true;
        f_119573_ = volume;
        f_119574_ = 1.0F;
    }

    @Override
    public void m_7788_() {
    }

    public void finish() {
        m_119609_();
    }
}

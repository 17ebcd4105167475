/*
 * Switches between two looping music tracks each time tick is called. The menu track plays while a
 * TitleScreen is open, and the chase track plays while any screaming villager, cow or sheep is
 * found in the area grown 38 around the player. Each track lives in a static field and is started
 * only when that field is empty or the held loop reports m_7801_ true. Before starting a track,
 * tick calls m_120186_ on m_91397_. Leaving a track's state ends it with finish and clears the
 * field.
 */
package com.valbevia.mindsend.client;

import com.valbevia.mindsend.entity.ScreamingCowEntity;
import com.valbevia.mindsend.entity.ScreamingSheepEntity;
import com.valbevia.mindsend.entity.ScreamingVillagerEntity;
import com.valbevia.mindsend.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.world.entity.LivingEntity;

public final class ClientAudioManager {
    private static LoopingHorrorSound menuMusic;
    private static LoopingHorrorSound chaseMusic;

    private ClientAudioManager() {
    }

    public static void tick(Minecraft minecraft) {
        boolean inTitle = minecraft.f_91080_ instanceof TitleScreen;
        if (inTitle) {
            stopChase();
            // A true m_7801_ result means the held track has ended, so a new instance replaces it
            // rather than the old one being reused.
            if (menuMusic == null || menuMusic.m_7801_()) {
                minecraft.m_91397_().m_120186_();
                menuMusic = new LoopingHorrorSound(ModSounds.MENU_NIGHTMARE.get(), 0.62F);
                minecraft.m_91106_().m_120367_(menuMusic);
            }
            return;
        }

        stopMenu();
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) {
            stopChase();
            return;
        }

        // The filter admits only the three screaming entity types, and any single match keeps
        // chase music going.
        boolean creatureNearby = !minecraft.f_91073_.m_6443_(LivingEntity.class,
                minecraft.f_91074_.m_20191_().m_82400_(38.0D),
                entity -> entity instanceof ScreamingVillagerEntity
                        || entity instanceof ScreamingCowEntity
                        || entity instanceof ScreamingSheepEntity).isEmpty();

        if (creatureNearby) {
            if (chaseMusic == null || chaseMusic.m_7801_()) {
                minecraft.m_91397_().m_120186_();
                chaseMusic = new LoopingHorrorSound(ModSounds.CORRUPTION_CHASE.get(), 0.78F);
                minecraft.m_91106_().m_120367_(chaseMusic);
            }
        } else {
            stopChase();
        }
    }

    /**
     * Does nothing when no track is held, so tick can call it on every tick without checking
     * first.
     */
    private static void stopMenu() {
        if (menuMusic != null) {
            menuMusic.finish();
            menuMusic = null;
        }
    }

    private static void stopChase() {
        if (chaseMusic != null) {
            chaseMusic.finish();
            chaseMusic = null;
        }
    }
}

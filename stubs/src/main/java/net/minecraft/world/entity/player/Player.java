// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.util.HostLog;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public abstract boolean m_7500_();

    public Abilities m_150110_() {
        return abilities;
    }

    public String getScoreboardName() {
        return name;
    }

    public void m_5661_(Component message, boolean actionBar) {
    }

    /** Forge posts the player tick around the player's own tick. */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Creative players take no damage at all here; in the game, void damage and the kill
        // command still reach them.
        return !m_7500_() && !m_5833_() && super.m_6469_(source, amount);
    }

    /** The player respawns where it stands instead of leaving the world. */
    @Override
    public void m_6667_(DamageSource source) {
        HostLog.print("[death] " + this + " died (" + source + ") and respawns");
        m_21153_(m_21233_());
    }

    @Override
    public String toString() {
        return name;
    }
}

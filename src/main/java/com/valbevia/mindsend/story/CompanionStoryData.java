/*
 * Holds the lost-companion story state as SavedData kept once in the overworld's data storage, so
 * every player shares one copy. get loads it from FILE_NAME or creates an empty instance, and each
 * mutator flags it through m_77762_. m_7176_ writes the same keys that load reads.
 * CompanionStoryEvents uses it to track the owner, the live companion's id and the last day a
 * message went out.
 */
package com.valbevia.mindsend.story;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public final class CompanionStoryData extends SavedData {
    private static final String FILE_NAME = "mindsend_question_story";

    private boolean joined;
    private boolean finalDead;
    private UUID owner;
    private UUID activeEntity;
    private int lastMessageDay;

    public static CompanionStoryData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(CompanionStoryData::load, CompanionStoryData::new, FILE_NAME);
    }

    /**
     * Absent boolean and int keys read as false and 0, so a new world starts not joined, not
     * final-dead and with lastMessageDay 0. The UUIDs are read only when present and otherwise
     * stay null.
     */
    public static CompanionStoryData load(CompoundTag tag) {
        CompanionStoryData data = new CompanionStoryData();
        data.joined = tag.m_128471_("Joined");
        data.finalDead = tag.m_128471_("FinalDead");
        data.lastMessageDay = tag.m_128451_("LastMessageDay");
        if (tag.m_128403_("Owner")) {
            data.owner = tag.m_128342_("Owner");
        }
        if (tag.m_128403_("ActiveEntity")) {
            data.activeEntity = tag.m_128342_("ActiveEntity");
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("Joined", joined);
        tag.m_128379_("FinalDead", finalDead);
        tag.m_128405_("LastMessageDay", lastMessageDay);
        if (owner != null) {
            tag.m_128362_("Owner", owner);
        }
        if (activeEntity != null) {
            tag.m_128362_("ActiveEntity", activeEntity);
        }
        return tag;
    }

    public boolean hasJoined() {
        return joined;
    }

    public boolean isFinalDead() {
        return finalDead;
    }

    public UUID getOwner() {
        return owner;
    }

    public UUID getActiveEntity() {
        return activeEntity;
    }

    public int getLastMessageDay() {
        return lastMessageDay;
    }

    /**
     * Sets joined for good and records the owner; nothing else here changes owner.
     */
    public void join(UUID owner, UUID activeEntity) {
        this.joined = true;
        this.owner = owner;
        this.activeEntity = activeEntity;
        this.m_77762_();
    }

    public void setActiveEntity(UUID activeEntity) {
        this.activeEntity = activeEntity;
        this.m_77762_();
    }

    public void setLastMessageDay(int lastMessageDay) {
        this.lastMessageDay = lastMessageDay;
        this.m_77762_();
    }

    /**
     * Clears activeEntity together with setting finalDead, so no id of the old companion remains
     * once the story has ended.
     */
    public void markFinalDead() {
        this.finalDead = true;
        this.activeEntity = null;
        this.m_77762_();
    }
}

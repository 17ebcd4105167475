/*
 * Drives the lost-companion story from a per-player tick. From day 2 it keeps one companion alive
 * for the story's owner and respawns it whenever the stored id no longer resolves. It corrupts the
 * companion from day 8 and broadcasts one story line per new day. All state lives in
 * CompanionStoryData, so owner, entity id and last message day persist between sessions.
 */
package com.valbevia.mindsend.story;

import com.valbevia.mindsend.entity.LostCompanionEntity;
import com.valbevia.mindsend.registry.ModEntities;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class CompanionStoryEvents {
    private CompanionStoryEvents() {
    }

    /**
     * While no owner is stored, whichever player ticks first passes the owner check, and that
     * player becomes owner once a companion spawns and join runs.
     */
    public static void tick(ServerPlayer player) {
        MinecraftServer server = player.m_20194_();
        if (server == null) {
            return;
        }

        // In-game day of the overworld, counting from 1
        int day = (int)(server.m_129783_().m_46468_() / 24000L) + 1;
        // A time of 0 to 23999 gives day 1 and returns here; 24000 gives day 2, and 50000 gives
        // 50000/24000 = 2, plus 1, so day 3.
        if (day < 2) {
            return;
        }

        CompanionStoryData data = CompanionStoryData.get(server);
        if (data.isFinalDead()) {
            return;
        }

        if (data.getOwner() != null && !data.getOwner().equals(player.m_20148_())) {
            return;
        }

        LostCompanionEntity companion = findCompanion(server, data.getActiveEntity());
        if (companion == null) {
            // A null id, or one that no level resolves to a live companion, leads to a fresh
            // spawn, which is already corrupted from day 8.
            companion = spawnCompanion(player, day >= 8);
            if (companion == null) {
                return;
            }

            // Only the first spawn announces the yellow join message; later respawns just replace
            // the stored id.
            if (!data.hasJoined()) {
                data.join(player.m_20148_(), companion.m_20148_());
                server.m_6846_().m_240416_(Component.m_237113_("? joined the game").m_130940_(ChatFormatting.YELLOW), false);
            } else {
                data.setActiveEntity(companion.m_20148_());
            }
        }

        // Covers a companion that survived from before day 8, and the isCorrupted check keeps
        // becomeCorrupted from running on every tick.
        if (day >= 8 && !companion.isCorrupted()) {
            companion.becomeCorrupted();
        }

        // Sends only the current day's line. For example, if the last message was day 3 and it is
        // now day 6, the day 6 line goes out and days 4 and 5 are never sent.
        if (data.getLastMessageDay() < day) {
            sendStoryLine(server, day);
            data.setLastMessageDay(day);
        }
    }

    /**
     * Checks each level in turn and returns the first entity with this id that is a
     * LostCompanionEntity and passes m_6084_, otherwise null.
     */
    private static LostCompanionEntity findCompanion(MinecraftServer server, UUID uuid) {
        if (uuid == null) {
            return null;
        }

        for (ServerLevel level : server.m_129785_()) {
            Entity entity = level.m_8791_(uuid);
            if (entity instanceof LostCompanionEntity companion && entity.m_6084_()) {
                return companion;
            }
        }

        return null;
    }

    private static LostCompanionEntity spawnCompanion(ServerPlayer player, boolean corrupted) {
        // A null from the entity type makes tick return without a companion, and it tries again on
        // the next tick.
        LostCompanionEntity companion = ModEntities.LOST_COMPANION.get().m_20615_(player.m_284548_());
        if (companion == null) {
            return null;
        }

        companion.setOwner(player.m_20148_());
        // Placed 2 blocks along x and 1 along z from the player, at the player's height.
        companion.m_7678_(player.m_20185_() + 2.0, player.m_20186_(), player.m_20189_() + 1.0, player.m_146908_(), 0.0F);
        companion.m_21530_();
        if (corrupted) {
            companion.becomeCorrupted();
        }

        player.m_284548_().m_7967_(companion);
        return companion;
    }

    /**
     * Day 7 and later are shown in dark red and earlier days in white, always after a grey "<?> "
     * prefix.
     */
    private static void sendStoryLine(MinecraftServer server, int day) {
        String line = switch (day) {
            case 2 -> "I don't remember joining this world.";
            case 3 -> "Do you know this place? I think I lived here once.";
            case 4 -> "Thank you for not leaving me alone.";
            case 5 -> "Something is speaking behind my thoughts.";
            case 6 -> "I can hear them under the static.";
            case 7 -> "D0 N0T L3T M3 SL33P  4f 50 45 4e";
            default -> day >= 8 ? "THEY FOUND ME THEY FOUND ME THEY FOUND ME" : "Stay close.";
        };

        server.m_6846_().m_240416_(
                Component.m_237113_("<?> ").m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_(line).m_130940_(day >= 7 ? ChatFormatting.DARK_RED : ChatFormatting.WHITE)),
                false
        );
    }
}

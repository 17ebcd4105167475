// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.HostLog;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The example host, the game's console: loads the mod, joins one player at 0 64 0, prints what the
 * loader registered, then runs one command a line from standard input until "stop".
 */
public final class Main {
    private static Main game;
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.m_129783_();
    public final ServerPlayer player = new ServerPlayer(level, "Steve");
    public final Minecraft minecraft;

    private Main() {
        player.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        server.m_6846_().placeNewPlayer(player);
        minecraft = new Minecraft(player, ModLoader.MODELS, ModLoader.RENDERERS);
    }

    /** A new world with its player and client, loading the mod the first time. */
    public static synchronized Main start() {
        ModLoader.load();
        game = new Main();
        return game;
    }

    public static synchronized Main game() {
        return game == null ? start() : game;
    }

    /**
     * Reads console commands from standard input, unlike the game's Main, which parses launch
     * options and opens the client window.
     */
    public static void main(String[] args) throws IOException {
        Main main = game();
        main.printRegistered();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) {
                HostLog.print("> " + line.trim());
                try {
                    main.run(line.trim());
                } catch (RuntimeException e) {
                    HostLog.print("[error] " + e);
                }
            }
        }
    }

    public void printRegistered() {
        HostLog.print("[loader] mods: " + ModLoader.MODS);
        ForgeRegistries.ENTITY_TYPES.getEntries().forEach((id, type) -> {
            if (!id.getNamespace().equals("minecraft")) {
                HostLog.print("[entity type] " + id + " " + type.getCategory() + " " + type.getDimensions().width() + " x " + type.getDimensions().height()
                        + ", attributes " + DefaultAttributes.getSupplier(type).values());
            }
        });
        ForgeRegistries.ITEMS.getEntries().forEach((id, item) -> {
            if (!id.getNamespace().equals("minecraft")) {
                HostLog.print("[item] " + item + ", stacks to " + item.getMaxStackSize() + ", " + item.getRarity());
            }
        });
        ForgeRegistries.SOUND_EVENTS.getEntries().keySet().forEach(id -> HostLog.print("[sound event] " + id));
        ModLoader.TABS.forEach((tab, items) -> HostLog.print("[creative tab] " + tab + ": " + items));
        NetworkRegistry.channels().forEach((name, channel) -> channel.messages().forEach((type, message) ->
                HostLog.print("[channel] " + name + " message " + message.index() + ": " + type.getSimpleName() + " " + message.direction())));
        HostLog.print("[client] " + ModLoader.MODELS.roots().size() + " layer definitions, renderers " + minecraft.renderers().keySet());
        HostLog.print("[player] " + player + " joined at " + player.m_20182_());
    }

    public void run(String line) {
        String[] words = line.split("\\s+");
        switch (words[0]) {
            // Only the third word is read, so "time add 100" sets the time to 100, whereas the
            // game's /time add adds to the current time.
            case "time" -> level.setDayTime(Long.parseLong(words[2]));
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    server.tick();
                    minecraft.tick();
                }
            }
            case "summon" -> {
                EntityType<?> type = type(words[1]);
                Entity entity = type.m_20615_(level);
                entity.m_7678_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0.0F, 0.0F);
                level.m_7967_(entity);
            }
            case "tp" -> player.m_6021_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            case "look" -> {
                if (words.length == 3) {
                    player.m_146922_(Float.parseFloat(words[1]));
                    player.m_146926_(Float.parseFloat(words[2]));
                } else {
                    Entity target = nearest(words[1]);
                    double dx = target.m_20185_() - player.m_20185_();
                    double dz = target.m_20189_() - player.m_20189_();
                    double dy = target.m_20188_() - player.m_20188_();
                    player.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
                    player.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
                }
                HostLog.print(String.format("[player] looking at yaw %.1f, pitch %.1f", player.m_146908_(), player.m_146909_()));
            }
            case "difficulty" -> level.setDifficulty(Difficulty.valueOf(words[1].toUpperCase(Locale.ROOT)));
            case "weather" -> level.setRaining(words[1].equals("rain"));
            case "gamemode" -> player.setGameMode(GameType.valueOf(words[1].toUpperCase(Locale.ROOT)));
            case "give" -> {
                ResourceLocation id = ResourceLocation.parse(words[1]);
                // An unknown minecraft item is registered on the spot as a plain item, while the
                // game's /give rejects unknown items.
                if (ForgeRegistries.ITEMS.getValue(id) == null && id.getNamespace().equals("minecraft")) {
                    ForgeRegistries.ITEMS.register(id, new Item(new Item.Properties()));
                }
                Item item = ForgeRegistries.ITEMS.getValue(id);
                if (item == null) {
                    throw new IllegalArgumentException("Unknown item " + id);
                }
                player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, words.length > 2 ? Integer.parseInt(words[2]) : 1));
                HostLog.print("[player] holds " + player.m_21205_());
            }
            case "use" -> {
                Mob mob = (Mob) nearest(words[1]);
                HostLog.print("[use] " + mob + ": " + mob.interact(player, InteractionHand.MAIN_HAND) + ", player holds " + player.m_21205_() + ", " + mob + " holds " + mob.m_21205_());
            }
            case "damage" -> HostLog.print("[damage] hurt " + nearest(words[1]).m_6469_(level.damageSources().generic(), Float.parseFloat(words[2])));
            case "kill" -> nearest(words[1]).m_6469_(level.damageSources().genericKill(), Float.MAX_VALUE);
            case "list" -> level.getAllEntities().forEach(entity -> HostLog.print("[list] " + entity + " at " + entity.m_20182_()
                    + (entity instanceof LivingEntity living ? String.format(", health %.1f/%.1f", living.m_21223_(), living.m_21233_()) : "")
                    + (entity instanceof Mob mob && mob.m_5448_() != null ? ", target " + mob.m_5448_() : "")
                    + (entity.getPersistentData().contains("MindsEndMutation") ? ", mutation " + entity.getPersistentData().m_128451_("MindsEndMutation") : "")));
            // Saves and reloads the entities, unlike the game's /reload, which reloads data packs.
            case "reload" -> reload();
            case "screen" -> minecraft.join(words[1].equals("title") ? null : player);
            case "render" -> minecraft.renderFrame();
            default -> HostLog.print("Unknown command: " + line);
        }
    }

    /** Saves every entity and saved data as tags, as the game does on quitting, and loads them back. */
    private void reload() {
        player.load(player.saveWithoutId(new CompoundTag()));
        for (Entity entity : level.getAllEntities()) {
            Entity copy = entity.getType().m_20615_(level);
            if (copy != null) {
                CompoundTag tag = entity.saveWithoutId(new CompoundTag());
                entity.m_146870_();
                copy.load(tag);
                level.m_7967_(copy);
            }
        }
        level.m_8895_().save();
    }

    private static EntityType<?> type(String id) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.parse(id));
        if (type == null) {
            throw new IllegalArgumentException("Unknown entity type " + id);
        }
        return type;
    }

    /**
     * Commands that name a target take the nearest entity of that type, while the game's commands
     * take target selectors.
     */
    private Entity nearest(String id) {
        EntityType<?> type = type(id);
        if (type == EntityType.PLAYER) {
            return player;
        }
        List<Entity> found = level.getAllEntities().stream().filter(entity -> entity.getType() == type).toList();
        return found.stream().min(Comparator.comparingDouble(player::m_20280_)).orElseThrow(() -> new IllegalArgumentException("No " + id + " in the world"));
    }
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** English names read from assets/NAMESPACE/lang/en_us.json of each loaded namespace. */
public final class Language {
    private static final Map<String, String> ENTRIES = new HashMap<>();

    private Language() {
    }

    public static void load(String namespace) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) {
                return;
            }
            JsonObject json = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            json.entrySet().forEach(entry -> ENTRIES.put(entry.getKey(), entry.getValue().getAsString()));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String translate(String key, Object... args) {
        String format = ENTRIES.get(key);
        if (format == null) {
            return key;
        }
        Object[] strings = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = args[i] instanceof net.minecraft.network.chat.Component component ? component.getString() : String.valueOf(args[i]);
        }
        // %d is turned into %s before formatting, so numbers and text both fit, while the game's
        // translatable text accepts only %s and %n$s placeholders.
        return String.format(format.replace("%d", "%s"), strings);
    }
}

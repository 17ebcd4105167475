// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.sounds;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class SoundEvent {
    private final ResourceLocation location;
    private boolean checked;

    public SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent(location);
    }

    /** A mod's sound needs its sounds.json entry and each .ogg it lists, or it cannot play. */
    public SoundEvent checkPresent() {
        // Read sounds.json once per event, not on every play.
        if (checked || location.getNamespace().equals("minecraft")) {
            return this;
        }
        String path = "assets/" + location.getNamespace() + "/sounds.json";
        try (InputStream in = SoundEvent.class.getClassLoader().getResourceAsStream(path)) {
            JsonObject entry = in == null ? null : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject(location.getPath());
            if (entry == null) {
                // Throws on a missing entry or file, while the game only logs a warning and plays
                // nothing.
                throw new IllegalStateException("No sounds.json entry for " + location);
            }
            for (JsonElement sound : entry.getAsJsonArray("sounds")) {
                // Each name is taken as a file, while the game also lets an entry of type event
                // point to another sound event.
                ResourceLocation file = ResourceLocation.parse(sound.isJsonObject() ? sound.getAsJsonObject().get("name").getAsString() : sound.getAsString());
                new ResourceLocation(file.getNamespace(), "sounds/" + file.getPath() + ".ogg").checkPresent();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        checked = true;
        return this;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}

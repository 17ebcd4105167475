// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    @Override
    public String toString() {
        return '"' + value + '"';
    }
}

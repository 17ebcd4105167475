// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
}

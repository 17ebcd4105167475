// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42615_ = new Item(new Item.Properties().m_41487_(16));

    private Items() {
    }
}

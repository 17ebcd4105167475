// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    private Component hoverName;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        // The copy shares the same tag object, so editing one stack's tag changes the other's; the
        // game copies the tag.
        copy.tag = tag;
        copy.hoverName = hoverName;
        return copy;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        this.count -= amount;
    }

    public CompoundTag getTag() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public ItemStack m_41714_(Component name) {
        // The name is kept beside the tag, not inside it as in the game, so save and of drop it.
        this.hoverName = name;
        return this;
    }

    public Component m_41786_() {
        return hoverName != null ? hoverName : Component.m_237115_(item.getDescriptionId());
    }

    /** As the game saves a stack: its item's id, count and tag; an empty stack writes nothing. */
    public CompoundTag save(CompoundTag tag) {
        if (!m_41619_()) {
            tag.m_128359_("id", item.toString());
            tag.m_128405_("Count", count);
            if (this.tag != null) {
                tag.m_128365_("tag", this.tag);
            }
        }
        return tag;
    }

    public static ItemStack of(CompoundTag tag) {
        if (!tag.contains("id")) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(tag.getString("id"))), tag.m_128451_("Count"));
        stack.tag = tag.contains("tag") ? tag.getCompound("tag") : null;
        return stack;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + item + (hoverName != null ? " \"" + hoverName.getString() + "\"" : "");
    }
}

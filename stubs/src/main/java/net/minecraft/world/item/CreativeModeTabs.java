// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

import java.util.List;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = ResourceKey.create("building_blocks");
    public static final ResourceKey<CreativeModeTab> COMBAT = ResourceKey.create("combat");
    public static final ResourceKey<CreativeModeTab> f_256731_ = ResourceKey.create("spawn_eggs");
    public static final ResourceKey<CreativeModeTab> f_256869_ = ResourceKey.create("tools_and_utilities");
    /**
     * Only four tabs here, where the game has more.
     */
    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(BUILDING_BLOCKS, COMBAT, f_256731_, f_256869_);

    private CreativeModeTabs() {
    }
}

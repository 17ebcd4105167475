// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND
}

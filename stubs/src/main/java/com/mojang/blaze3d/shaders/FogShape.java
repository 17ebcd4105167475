// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package com.mojang.blaze3d.shaders;

public enum FogShape {
    SPHERE, CYLINDER
}

// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/** The stand-in's buffers take whole cubes with their pose instead of single vertices. */
public interface VertexConsumer {
    void cube(Matrix4f pose, int light, float red, float green, float blue, float alpha);
}

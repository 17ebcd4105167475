// Stand-in (stubs/) of Minecraft 1.20.1, for the mod to run on.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of JOML matrices. */
public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.addLast(new Matrix4f());
    }

    public void m_85836_() {
        stack.addLast(new Matrix4f(stack.getLast()));
    }

    public void m_85849_() {
        // Throws when only the base pose is left, whereas the game's popPose removes it without a
        // check.
        if (stack.size() == 1) {
            throw new IllegalStateException("Pose stack underflow");
        }
        stack.removeLast();
    }

    public void m_85841_(float x, float y, float z) {
        stack.getLast().scale(x, y, z);
    }

    public void m_252880_(float x, float y, float z) {
        stack.getLast().translate(x, y, z);
    }

    public void m_252781_(Quaternionf rotation) {
        stack.getLast().rotate(rotation);
    }

    public Matrix4f last() {
        return stack.getLast();
    }

    public int depth() {
        return stack.size();
    }
}

package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for Minecraft's PoseStack: a stack of pose matrices. */
public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Matrix4f()); }

    public void m_85836_() { poses.push(pose()); }

    public void m_85849_() { poses.pop(); }

    public void m_252880_(float x, float y, float z) { poses.peek().translate(x, y, z); }

    public void m_252781_(Quaternionf rotation) { poses.peek().rotate(rotation); }

    /** A copy of the current pose. */
    public Matrix4f pose() { return new Matrix4f(poses.peek()); }

    /** Whether only the first pose is left. */
    public boolean clear() { return poses.size() == 1; }
}

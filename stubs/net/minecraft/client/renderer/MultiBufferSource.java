package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's MultiBufferSource: each thing drawn, at its pose. */
public class MultiBufferSource {
    public final Map<String, Matrix4f> drawn = new LinkedHashMap<>();

    public void draw(String what, PoseStack ps) { drawn.put(what, ps.pose()); }
}

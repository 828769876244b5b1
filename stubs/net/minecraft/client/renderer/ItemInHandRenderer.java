package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's first-person item renderer. */
public class ItemInHandRenderer {

    /** renderArmWithItem. */
    public void m_109371_(AbstractClientPlayer player, float partialTicks, float pitch, InteractionHand hand,
            float swing, ItemStack stack, float equip, PoseStack ps, MultiBufferSource buffer, int light) {
        // Unlike Minecraft's, swing and equip progress are ignored here.
        if (!stack.m_41619_()) buffer.draw(hand + " " + stack.item(), ps);
    }
}

package com.zendatro.mixin;

import com.dragonminez.common.combat.logic.player.PlayerAttackHelper;
import com.dragonminez.common.combat.logic.weapon.WeaponRegistry;
import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsProvider;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies a blocking pose to the held item when the player is holding a WeaponRegistry weapon
 * and is blocking. The pose is pushed at the start of the item render and popped at its end.
 */
@Mixin(targets = "net.minecraft.client.renderer.ItemInHandRenderer", remap = false)
public abstract class VanillaWeaponBlockPoseMixin {

    /**
     * This is true only when HEAD pushed a pose, so RETURN pops exactly once. HEAD resets it on
     * every call because this renderer instance draws both hands.
     */
    private boolean zendatro$pushedBlockPose = false;

    @Inject(method = "m_109371_(Lnet/minecraft/client/player/AbstractClientPlayer;FFLnet/minecraft/world/InteractionHand;FLnet/minecraft/world/item/ItemStack;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V", at = @At("HEAD"))
    private void zendatro$pushBlockPose(
            AbstractClientPlayer player, float partialTicks, float pitch,
            InteractionHand hand, float swingProgress, ItemStack stack,
            float equippedProgress, PoseStack ps, MultiBufferSource buffer, int light,
            CallbackInfo ci) {

        this.zendatro$pushedBlockPose = false;

        // Empty stacks are never weapons, so the registry lookup is skipped.
        if (stack.m_41619_()) return;

        // Only handle WeaponRegistry weapons here.
        if (WeaponRegistry.getAttributes(stack) == null) return;

        // An active Ki Weapon takes over the hand render, so leave that to
        // DMZRenderHand instead of forcing a conflicting transform onto the same arm.
        if (PlayerAttackHelper.isKiWeaponActive(player)) return;

        boolean isVisuallyBlocking = StatsProvider.get(StatsCapability.INSTANCE, player)
                .map(d -> d.getStatus().isBlocking()).orElse(false);

        if (!isVisuallyBlocking) return;

        // The off hand sits on the arm opposite the main arm, so a left-handed player's main hand
        // is posed on the left.
        HumanoidArm arm = (hand == InteractionHand.MAIN_HAND)
                ? player.m_5737_()
                : player.m_5737_().m_20828_();
        float side = (arm == HumanoidArm.RIGHT) ? 1.0f : -1.0f;

        ps.m_85836_();

        // The x offset is mirrored by side: -0.25 for the right arm and 0.25 for the left; the y
        // and z offsets are shared.
        ps.m_252880_(-side * 0.25f, -0.15f, -0.4f);

        ps.m_252781_(Axis.f_252529_.m_252977_(-20.0f));
        ps.m_252781_(Axis.f_252436_.m_252977_(100.0f));

        // Multiplying by side reverses the turn for the left arm.
        ps.m_252781_(Axis.f_252403_.m_252977_(side * -30.0f));

        this.zendatro$pushedBlockPose = true;
    }

    @Inject(method = "m_109371_(Lnet/minecraft/client/player/AbstractClientPlayer;FFLnet/minecraft/world/InteractionHand;FLnet/minecraft/world/item/ItemStack;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V", at = @At("RETURN"))
    private void zendatro$popBlockPose(
            AbstractClientPlayer player, float partialTicks, float pitch,
            InteractionHand hand, float swingProgress, ItemStack stack,
            float equippedProgress, PoseStack ps, MultiBufferSource buffer, int light,
            CallbackInfo ci) {
        // Popping only what HEAD pushed leaves the caller's PoseStack balanced; an unconditional
        // pop would remove a pose this mixin never added.
        if (this.zendatro$pushedBlockPose) {
            ps.m_85849_();
            this.zendatro$pushedBlockPose = false;
        }
    }
}

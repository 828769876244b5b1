package com.zendatro.mixin;

import com.dragonminez.client.render.DMZRenderHand;
import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.stats.StatsProvider;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * While the player is blocking, renders DragonMineZ's Ki Weapon with the blocking transform
 * applied, so it follows the blocking pose instead of its normal idle pose.
 */
@Mixin(value = DMZRenderHand.class, remap = false)
public abstract class KiWeaponBlockPoseMixin {

    /**
     * Shadow of DMZRenderHand's blocking transform; side is 1 for a right arm and -1 for a left
     * arm.
     */
    @Shadow
    private void applyBlockingTransform(PoseStack ps, float side) {
        // Mixin replaces this body with the target method, so the throw is reached only if the
        // mixin was not applied.
        throw new AssertionError("shadowed by Mixin, never actually called");
    }

    /**
     * Shadow of DMZRenderHand's renderKiWeapon, so the handler below can still perform the
     * original call it replaces.
     */
    @Shadow
    private void renderKiWeapon(PoseStack ps, MultiBufferSource buffers, int light,
                                AbstractClientPlayer player, StatsData data,
                                HumanoidArm mainArm) {
        throw new AssertionError("shadowed by Mixin, never actually called");
    }

    /**
     * Wraps the renderKiWeapon call in renderRightHand and renderLeftHand: when blocking, the
     * call is surrounded by a pushed pose with the blocking transform applied.
     */
    @Redirect(
            method = {
                    "renderRightHand(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/client/player/AbstractClientPlayer;)V",
                    "renderLeftHand(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/client/player/AbstractClientPlayer;)V"
            },
            at = @At(value = "INVOKE",
                    target = "Lcom/dragonminez/client/render/DMZRenderHand;renderKiWeapon(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/client/player/AbstractClientPlayer;Lcom/dragonminez/common/stats/StatsData;Lnet/minecraft/world/entity/HumanoidArm;)V")
    )
    private void zendatro$followBlockPoseForKiWeapon(DMZRenderHand self, PoseStack ps, MultiBufferSource buffers,
                                                           int light, AbstractClientPlayer player, StatsData data, HumanoidArm mainArm) {
        // Blocking is read from the player's stats capability; a player without it counts as not
        // blocking and renders unposed.
        boolean isVisuallyBlocking = StatsProvider.get(StatsCapability.INSTANCE, player)
                .map(d -> d.getStatus().isBlocking()).orElse(false);

        if (!isVisuallyBlocking) {
            this.renderKiWeapon(ps, buffers, light, player, data, mainArm);
            return;
        }

        // The side sign mirrors the blocking transform, so a left main arm gets the reflected
        // pose.
        float side = (mainArm == HumanoidArm.RIGHT) ? 1.0f : -1.0f;
        // The push before the transform and the pop right after the call keep the blocking
        // transform from reaching what renderRightHand or renderLeftHand draw next.
        ps.m_85836_();
        this.applyBlockingTransform(ps, side);
        this.renderKiWeapon(ps, buffers, light, player, data, mainArm);
        ps.m_85849_();
    }
}

package com.dragonminez.client.render;

import com.dragonminez.common.combat.logic.player.PlayerAttackHelper;
import com.dragonminez.common.stats.StatsData;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.HumanoidArm;

/** Stand-in for DragonMineZ's first-person hand renderer: the Ki Weapon in the main arm. */
public class DMZRenderHand {

    public void renderRightHand(PoseStack ps, MultiBufferSource buffers, int light, AbstractClientPlayer player) {
        if (kiWeaponIn(player, HumanoidArm.RIGHT)) renderKiWeapon(ps, buffers, light, player, player.stats, HumanoidArm.RIGHT);
    }

    public void renderLeftHand(PoseStack ps, MultiBufferSource buffers, int light, AbstractClientPlayer player) {
        if (kiWeaponIn(player, HumanoidArm.LEFT)) renderKiWeapon(ps, buffers, light, player, player.stats, HumanoidArm.LEFT);
    }

    private static boolean kiWeaponIn(AbstractClientPlayer player, HumanoidArm arm) {
        return player.m_5737_() == arm && PlayerAttackHelper.isKiWeaponActive(player);
    }

    private void renderKiWeapon(PoseStack ps, MultiBufferSource buffers, int light, AbstractClientPlayer player,
            StatsData data, HumanoidArm mainArm) {
        // Minecraft's MultiBufferSource has no such draw method; this stub only records the
        // current pose under a name, ignoring data and mainArm.
        buffers.draw("ki weapon", ps);
    }

    private void applyBlockingTransform(PoseStack ps, float side) {
        ps.m_252880_(side * 0.1f, 0.1f, -0.2f);
        ps.m_252781_(Axis.f_252436_.m_252977_(side * 60));
    }
}

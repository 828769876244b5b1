package com.dragonminez.client.events;

import com.dragonminez.common.combat.logic.player.PlayerAttackHelper;
import com.dragonminez.common.stats.StatsData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for DragonMineZ's client tick: its blocking check. */
public class ClientStatsEvents {

    public static void onClientTick() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player.stats != null) lambda$onClientTick$3(mc, mc.player, mc.player.stats);
    }

    /** Named as javac names the fourth lambda. */
    private static void lambda$onClientTick$3(Minecraft mc, LocalPlayer player, StatsData data) {
        data.blocking = mc.blockKeyDown && player.mainHand.m_41619_() && !PlayerAttackHelper.isKiWeaponActive(player);
    }
}

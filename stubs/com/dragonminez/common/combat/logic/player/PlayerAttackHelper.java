package com.dragonminez.common.combat.logic.player;

import net.minecraft.world.entity.player.Player;

/** Stand-in for DragonMineZ's attack helper. */
public class PlayerAttackHelper {
    public static boolean isKiWeaponActive(Player player) {
        return player.stats != null && player.stats.kiWeaponActive;
    }
}

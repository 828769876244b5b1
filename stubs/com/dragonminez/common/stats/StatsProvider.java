package com.dragonminez.common.stats;

import net.minecraft.world.entity.player.Player;

import java.util.Optional;

/** Stand-in for DragonMineZ's stats provider. */
public class StatsProvider {
    public static Optional<StatsData> get(StatsCapability capability, Player player) {
        return Optional.ofNullable(player.stats);
    }
}

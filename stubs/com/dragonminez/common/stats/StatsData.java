package com.dragonminez.common.stats;

/** Stand-in for DragonMineZ's player stats: the status flags the mod reads. */
public class StatsData {
    public boolean blocking;
    public boolean kiWeaponActive;

    public StatsData getStatus() { return this; }

    public boolean isBlocking() { return blocking; }
}

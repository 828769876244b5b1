package com.dragonminez.common.stats;

/** Stand-in for DragonMineZ's stats capability token. */
public final class StatsCapability {
    public static final StatsCapability INSTANCE = new StatsCapability();
}

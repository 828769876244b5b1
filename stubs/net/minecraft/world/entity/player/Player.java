package net.minecraft.world.entity.player;

import com.dragonminez.common.stats.StatsData;

import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Player, with DragonMineZ's stats if any. */
public abstract class Player {
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offHand = ItemStack.EMPTY;
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
    /**
     * Minecraft's real Player has no such field.
     */
    public StatsData stats = new StatsData();

    public HumanoidArm m_5737_() { return mainArm; }
}

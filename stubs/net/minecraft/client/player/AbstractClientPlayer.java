package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft's AbstractClientPlayer. */
public abstract class AbstractClientPlayer extends Player {
}

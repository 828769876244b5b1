package net.minecraft.client.player;

/** Stand-in for Minecraft's LocalPlayer, the client's own player. */
public class LocalPlayer extends AbstractClientPlayer {
}

package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

/** Stand-in for Minecraft's client. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    /**
     * Minecraft's real client has no such field.
     */
    public boolean blockKeyDown;

    public static Minecraft getInstance() { return INSTANCE; }
}

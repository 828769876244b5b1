package net.minecraft.client.main;

import com.dragonminez.client.events.ClientStatsEvents;
import com.dragonminez.client.render.DMZRenderHand;
import com.dragonminez.common.combat.logic.weapon.WeaponRegistry;
import com.mojang.blaze3d.vertex.PoseStack;
import com.zendatro.ZendaTro;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLLoader;

/** Stand-in for the game client's main: loads the mod, sets up the player, ticks and renders the hands. */
public class Main {
    public static MultiBufferSource buffers;
    public static PoseStack poses;

    /**
     * Unlike Minecraft's main, which parses launch options and runs the game loop, this reads test
     * flags and runs one tick and one hand render.
     */
    public static void main(String[] args) throws Exception {
        FMLLoader.start();
        new ZendaTro();
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player = new LocalPlayer();
        mc.blockKeyDown = false;
        for (String arg : args) {
            String item = arg.substring(arg.indexOf('=') + 1);
            switch (arg.split("=")[0]) {
                case "main" -> player.mainHand = new ItemStack(item);
                case "off" -> player.offHand = new ItemStack(item);
                case "weapon" -> WeaponRegistry.register(item);
                case "block" -> mc.blockKeyDown = true;
                case "ki" -> player.stats.kiWeaponActive = true;
                case "left" -> player.mainArm = HumanoidArm.LEFT;
                case "nostats" -> player.stats = null;
            }
        }
        ClientStatsEvents.onClientTick();
        buffers = new MultiBufferSource();
        poses = new PoseStack();
        DMZRenderHand hands = new DMZRenderHand();
        hands.renderRightHand(poses, buffers, 0, player);
        hands.renderLeftHand(poses, buffers, 0, player);
        ItemInHandRenderer items = new ItemInHandRenderer();
        items.m_109371_(player, 1, 0, InteractionHand.MAIN_HAND, 0, player.mainHand, 0, poses, buffers, 0);
        items.m_109371_(player, 1, 0, InteractionHand.OFF_HAND, 0, player.offHand, 0, poses, buffers, 0);
        System.out.println("blocking: " + (player.stats != null && player.stats.blocking));
        buffers.drawn.forEach((what, pose) -> System.out.print(what + " at\n" + pose));
    }
}

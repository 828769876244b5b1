/*
 * Runs the client main with flag arguments, then reads the player's blocking flag or the matrix
 * each thing was drawn at. Each run gets a new player, buffer source, pose stack and block key
 * state, but the loader starts only once and the static weapon registry keeps every registration,
 * so "apple" stays unregistered only because no run registers it.
 */
package com.zendatro;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

/** Runs the client stand-in's start, where the real Mixin applies the mixins. */
class ZendaTroTest {

    /**
     * Never pass "nostats" here, since the stats read would then be null.
     */
    private static boolean blocking(String... args) throws Exception {
        Main.main(args);
        return Minecraft.getInstance().player.stats.blocking;
    }

    /**
     * Also requires every pushed pose to have been popped; labels are "<hand> <item>" or "ki
     * weapon".
     */
    private static void assertDrawn(Matrix4f expected, String what, String... args) throws Exception {
        Main.main(args);
        assertTrue(Main.poses.clear());
        assertTrue(expected.equals(Main.buffers.drawn.get(what), 1e-5f), what);
    }

    /** Side is 1 for the right arm, -1 for the left. */
    private static Matrix4f weaponPose(float side) {
        // For side -1 the shift becomes +0.25 on x and the Z roll +30 degrees.
        return new Matrix4f().translate(-side * 0.25f, -0.15f, -0.4f).rotateXYZ(rad(-20), rad(100), rad(side * -30));
    }

    /** DMZRenderHand's blocking transform. */
    private static Matrix4f kiWeaponPose(float side) {
        return new Matrix4f().translate(side * 0.1f, 0.1f, -0.2f).rotateY(rad(side * 60));
    }

    private static float rad(float degrees) {
        return (float) Math.toRadians(degrees);
    }

    @Test
    void loadsTheModAndAppliesItsMixins() throws Exception {
        Main.main(new String[0]);
        for (String target : new String[] {"com.dragonminez.client.events.ClientStatsEvents",
                "com.dragonminez.client.render.DMZRenderHand", "net.minecraft.client.renderer.ItemInHandRenderer"}) {
            // A declared method named with "$zendatro$" is taken as the sign that a mixin was
            // merged into the class.
            assertTrue(Arrays.stream(Class.forName(target).getDeclaredMethods())
                    .anyMatch(m -> m.getName().contains("$zendatro$")), target);
        }
    }

    @Test
    void blocksWithARegisteredWeaponAsWithAnEmptyHand() throws Exception {
        // The stub alone blocks only with an empty main hand, so true with a sword shows the mod's
        // change.
        assertTrue(blocking("main=sword", "weapon=sword", "block"));
        assertTrue(blocking("block"));
    }

    @Test
    void blocksWithTheKiWeaponOut() throws Exception {
        // The stub alone also needs the Ki Weapon to be inactive.
        assertTrue(blocking("main=sword", "weapon=sword", "ki", "block"));
    }

    @Test
    void noBlockingWithAnUnregisteredItemOrWithoutTheBlockKey() throws Exception {
        // Apple has no registry entry, and without "block" the key stays false.
        assertFalse(blocking("main=apple", "weapon=sword", "block"));
        assertFalse(blocking("main=sword", "weapon=sword"));
    }

    @Test
    void kiWeaponFollowsTheBlockingPose() throws Exception {
        assertDrawn(kiWeaponPose(1), "ki weapon", "ki", "block");
    }

    @Test
    void heldWeaponTakesTheBlockingPose() throws Exception {
        assertDrawn(weaponPose(1), "MAIN_HAND sword", "main=sword", "weapon=sword", "block");
    }

    @Test
    void drawnUnposedUnlessBlockingWithARegisteredWeaponOrTheKiWeapon() throws Exception {
        Matrix4f unposed = new Matrix4f();
        assertDrawn(unposed, "ki weapon", "ki");
        assertDrawn(unposed, "MAIN_HAND sword", "main=sword", "weapon=sword");
        assertDrawn(unposed, "MAIN_HAND apple", "main=apple", "weapon=sword", "block");
        assertDrawn(unposed, "MAIN_HAND sword", "main=sword", "weapon=sword", "ki", "block");
        // Without stats the tick skips its check and the Ki Weapon reads as inactive.
        assertDrawn(unposed, "OFF_HAND sword", "off=sword", "weapon=sword", "nostats", "block");
    }

    @Test
    void posesAreMirroredOnTheLeftArm() throws Exception {
        assertDrawn(kiWeaponPose(-1), "ki weapon", "ki", "block", "left");
        assertDrawn(weaponPose(-1), "MAIN_HAND sword", "main=sword", "weapon=sword", "block", "left");
        // With the right arm as main, the off hand is the left arm.
        assertDrawn(weaponPose(-1), "OFF_HAND sword", "off=sword", "weapon=sword", "block");
    }
}

package com.zendatro.mixin;

import com.dragonminez.common.combat.logic.weapon.WeaponRegistry;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Makes DragonMineZ treat WeaponRegistry-registered weapons as "empty hands" when gathering
 * client-side input for blocking, so the blocking system activates as it would with an empty
 * hand. An active Ki Weapon no longer prevents blocking either.
 */
@Mixin(targets = "com.dragonminez.client.events.ClientStatsEvents", remap = false)
public abstract class ClientBlockingMixin {

    /**
     * Replaces the held-item emptiness check: registered weapons count as empty.
     */
    @Redirect(method = "lambda$onClientTick$3(Lnet/minecraft/client/Minecraft;Lnet/minecraft/client/player/LocalPlayer;Lcom/dragonminez/common/stats/StatsData;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;m_41619_()Z"))
    private static boolean zendatro$treatWeaponsAsEmptyForBlocking(ItemStack stack) {
        // A truly empty stack stays empty; only non-empty stacks are looked up in WeaponRegistry.
        if (stack.m_41619_()) {
            return true;
        }
        // Registered weapons have non-null attributes, so the blocking check sees them as an empty
        // hand.
        return WeaponRegistry.getAttributes(stack) != null;
    }

    /**
     * Reports the Ki Weapon as inactive inside the blocking check so it does not stop blocking.
     */
    @Redirect(method = "lambda$onClientTick$3(Lnet/minecraft/client/Minecraft;Lnet/minecraft/client/player/LocalPlayer;Lcom/dragonminez/common/stats/StatsData;)V",
            at = @At(value = "INVOKE", target = "Lcom/dragonminez/common/combat/logic/player/PlayerAttackHelper;isKiWeaponActive(Lnet/minecraft/world/entity/player/Player;)Z"))
    private static boolean zendatro$allowBlockingWithKiWeapon(Player player) {
        // This applies only at this call site in the blocking lambda; other callers of
        // isKiWeaponActive still see the real state.
        return false;
    }
}

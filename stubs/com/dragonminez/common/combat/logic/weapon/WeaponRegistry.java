package com.dragonminez.common.combat.logic.weapon;

import net.minecraft.world.item.ItemStack;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for DragonMineZ's weapon registry. */
public class WeaponRegistry {
    public record Attributes(String item) {}

    private static final Map<String, Attributes> WEAPONS = new HashMap<>();

    public static void register(String item) { WEAPONS.put(item, new Attributes(item)); }

    /** Null for an item that is not registered. */
    public static Attributes getAttributes(ItemStack stack) { return WEAPONS.get(stack.item()); }
}

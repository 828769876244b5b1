package net.minecraft.world.item;

/** Stand-in for Minecraft's ItemStack: the held item's id, "" when empty. */
public record ItemStack(String item) {
    public static final ItemStack EMPTY = new ItemStack("");

    public boolean m_41619_() { return item.isEmpty(); }
}

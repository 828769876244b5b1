package net.minecraft.world.entity;

/** Stand-in for Minecraft's HumanoidArm. */
public enum HumanoidArm {
    LEFT, RIGHT;

    public HumanoidArm m_20828_() { return this == LEFT ? RIGHT : LEFT; }
}

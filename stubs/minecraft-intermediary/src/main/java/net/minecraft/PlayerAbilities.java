// Stand-in for Minecraft's player abilities: whether the player builds instantly (creative).
package net.minecraft;

public class PlayerAbilities {
    public boolean field_7477;
}

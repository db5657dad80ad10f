// Stand-in for Minecraft's creative inventory slot packet (intermediary names): sets one slot of the player's inventory menu.
package net.minecraft;

public record class_2873(int slot, class_1799 stack) {
}

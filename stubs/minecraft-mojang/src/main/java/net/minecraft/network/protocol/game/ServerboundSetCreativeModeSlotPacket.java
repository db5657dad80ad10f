// Stand-in for Minecraft's creative inventory slot packet: sets one slot of the player's inventory menu.
package net.minecraft.network.protocol.game;

import net.minecraft.world.item.ItemStack;

public record ServerboundSetCreativeModeSlotPacket(int slotNum, ItemStack itemStack) {
}

// Stand-in for Minecraft's local player: abilities, inventory, held item, messages and its connection.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer {
    public final ClientPacketListener connection;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();

    public LocalPlayer(ClientPacketListener connection) {
        this.connection = connection;
    }

    public Abilities getAbilities() { return abilities; }
    public Inventory getInventory() { return inventory; }

    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.getSelectedSlot());
    }

    /**
     * Prints the text to standard output rather than drawing it on the game screen.
     */
    public void sendOverlayMessage(Component message) {
        System.out.println("[overlay] " + message);
    }
}

// Stand-in for the single-player server (Mojang names): /gamemode, /give and the creative slot packet.
package net.minecraft.server;

import java.util.Arrays;
import java.util.Locale;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ServerStandIn {
    private static final String[] GAME_MODES = {"survival", "creative", "adventure", "spectator"};

    private LocalPlayer player;

    public void join(LocalPlayer player) {
        this.player = player;
    }

    private static void reply(String text) {
        System.out.println("[server] " + text);
    }

    public void command(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("gamemode") && words.length == 2 && Arrays.asList(GAME_MODES).contains(words[1])) {
            player.getAbilities().instabuild = words[1].equals("creative");
            reply("Set own game mode to " + words[1]);
        } else if (words[0].equals("give") && (words.length == 3 || words.length == 4) && words[1].equals("@s")) {
            Item item = Items.REGISTRY.get(Identifier.parse(words[2].toLowerCase(Locale.ROOT)));
            if (item == null) {
                reply("Unknown item '" + words[2] + "'");
                return;
            }
            ItemStack stack = new ItemStack(item, words.length == 4 ? Integer.parseInt(words[3]) : 1);
            reply(player.getInventory().add(stack) ? "Gave " + (words.length == 4 ? words[3] : "1") + " [" + item + "] to the player"
                    : "No room for " + item);
        } else {
            reply("Unknown or incomplete command");
        }
    }

    /** The creative inventory slot packet: hotbar slots are 36-44. */
    public void creativeSlot(ServerboundSetCreativeModeSlotPacket packet) {
        if (!player.getAbilities().instabuild) {
            reply("refused slot change: not in creative");
            return;
        }
        player.getInventory().setItem(packet.slotNum() - 36, packet.itemStack());
        reply("slot " + packet.slotNum() + " set to " + packet.itemStack());
    }
}

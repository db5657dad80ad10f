// Stand-in for the single-player server (Mojang names): /gamemode, /give and the creative slot packet.
package net.minecraft.server;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ServerStandIn {
    /** give @s <id>[custom_name=<text>] [count]; ids without a namespace are minecraft:. */
    private static final Pattern GIVE = Pattern.compile("give @s ([a-z0-9_:./-]+)(?:\\[custom_name=(.*)])?(?: (\\d+))?");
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
        Matcher give = GIVE.matcher(line.trim());
        // Only instabuild changes here, and the reply shows the raw word; Minecraft also sets the
        // mode's other abilities and replies with its display name.
        if (words[0].equals("gamemode") && words.length == 2 && Arrays.asList(GAME_MODES).contains(words[1])) {
            player.getAbilities().instabuild = words[1].equals("creative");
            reply("Set own game mode to " + words[1]);
        } else if (give.matches()) {
            Item item = Items.REGISTRY.get(Identifier.parse(give.group(1)));
            if (item == null) {
                reply("Unknown item '" + give.group(1) + "'");
                return;
            }
            // One stack of any count; Minecraft's /give splits a count above the item's maximum
            // stack size.
            ItemStack stack = new ItemStack(item, give.group(3) == null ? 1 : Integer.parseInt(give.group(3)));
            if (give.group(2) != null) {
                stack.set(DataComponents.CUSTOM_NAME, Component.literal(give.group(2)));
            }
            reply(player.getInventory().add(stack) ? "Gave " + (give.group(3) == null ? "1" : give.group(3)) + " [" + item + "] to the player"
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
        // No range check: here only 36-44 map to a hotbar slot (36 gives 0), while Minecraft's
        // handler takes slots 1-45 of the whole menu.
        player.getInventory().setItem(packet.slotNum() - 36, packet.itemStack());
        reply("slot " + packet.slotNum() + " set to " + packet.itemStack());
    }
}

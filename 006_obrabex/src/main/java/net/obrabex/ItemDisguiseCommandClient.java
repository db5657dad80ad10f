/*
 * Adds a client-side command that gives the held stack another item's model and a matching display
 * name. onInitializeClient stores the client instance in mc and registers the command, whose
 * handler is itemDisguise. When field_7477 of the player's method_31549 is false, itemDisguise
 * first sends "gamemode creative", copies and edits the held stack, pushes it to the server and
 * the local inventory, then sends commands to restore the earlier mode. getGameMode supplies that
 * earlier mode, and null from it means nothing is restored.
 */
package net.obrabex;

import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_2873;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_640;
import net.minecraft.class_7079;
import net.minecraft.class_746;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public class ItemDisguiseCommandClient implements ClientModInitializer {
    /**
     * Set only in onInitializeClient; getGameMode and itemDisguise read it without a null check,
     * so they rely on initialization having run first.
     */
    public static class_310 mc;

    @Override
    public void onInitializeClient() {
        mc = class_310.method_1551();
        // The single "convert_item" argument is parsed as a key of the registry named by
        // class_7924.field_41197, and the suggestion provider lists ids from that same registry.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(
                        ClientCommandManager.literal("/itemdisguise")
                                .then(ClientCommandManager.argument("convert_item", class_7079.method_41224(class_7924.field_41197))
                                        .suggests((ctx, builder) -> {
                                            // With assertions disabled this check does nothing, so
                                            // a null field_1687 would throw NullPointerException
                                            // on the next line.
                                            assert mc.field_1687 != null;
                                            return class_2172.method_9270(mc.field_1687.method_30349().method_30530(class_7924.field_41197).method_10235(), builder);
                                        })
                                        .executes(ItemDisguiseCommandClient::itemDisguise)
                                )
                )
        );
    }

    /**
     * Returns null when there is no player or when method_2871 finds no entry for it.
     */
    public static class_1934 getGameMode() {
        if (mc.field_1724 == null){
            return null;
        }
        class_640 entry = mc.method_1562().method_2871(mc.field_1724.method_5667());
        if (entry == null) {
            return null;
        }
        return entry.method_2958();
    }

    @SuppressWarnings("unchecked")
    public static int itemDisguise(CommandContext<?> context) {
        class_746 player = mc.field_1724;
        if (player != null) {
            class_1934 gamemode = null;
            boolean gamemode_switched = false;
            // The mode is read before the switch so it can be restored later; the 50 ms sleep
            // blocks the command thread to give the server time to apply creative mode before the
            // stack is sent.
            if (!player.method_31549().field_7477) {
                gamemode = getGameMode();
                gamemode_switched = true;
                Objects.requireNonNull(mc.method_1562()).method_45731("gamemode creative");
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Look up the item to disguise the held item as
            class_5321<class_1792> itemKey = (class_5321<class_1792>) context.getArgument("convert_item", class_5321.class);
            assert mc.field_1687 != null;
            // The lookup result may be null, which takes the error branch below.
            class_1792 item = mc.field_1687.method_30349().method_30530(class_7924.field_41197).method_29107(itemKey);
            if (item == null) {
                player.method_7353(class_2561.method_43470("Invalid item for 'convert item'.")
                        .method_27692(class_124.field_1061), false);
                // Each early exit restores the saved mode only if it was switched and known.
                if (gamemode_switched && gamemode != null) {
                    player.field_3944.method_45731("gamemode " + gamemode.method_8381());
                }
                return 0;
            } else {
                class_1799 currentStack = player.method_6047();

                if (currentStack.method_7960()) {
                    player.method_7353(class_2561.method_43470("You must hold an item to disguise it.")
                            .method_27692(class_124.field_1061), false);
                    if (gamemode_switched && gamemode != null) {
                        player.field_3944.method_45731("gamemode " + gamemode.method_8381());
                    }
                    return 0;
                }

                // Edits go to a copy, so the held stack is untouched until the copy replaces it.
                class_1799 newStack = currentStack.method_7972();

                // Change model
                String itemName = String.valueOf(item);
                // The model id is built from the same string as the displayed name.
                class_2960 newModel = class_2960.method_60654(String.valueOf(item));
                newStack.method_57379(class_9334.field_54199, newModel);

                // Change item name
                String finalItemName = Arrays.stream(itemName.replace("minecraft:", "").split("_"))
                        .map(word -> word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1))
                        .collect(Collectors.joining(" "));
                // The "minecraft:" prefix is dropped and each underscore-separated word is
                // capitalized, so "minecraft:diamond_sword" becomes "Diamond Sword".
                newStack.method_57379(class_9334.field_50239, class_2561.method_43470(finalItemName));

                // The slot sent is 36 plus field_7545, so an index of 2 yields slot 38; the next
                // line puts the same stack into the local inventory so the client shows it at
                // once.
                player.field_3944.method_52787(new class_2873(36 + player.method_31548().field_7545, newStack));
                player.method_31548().method_5447(player.method_31548().field_7545, newStack);

                player.method_7353(class_2561.method_43470("Item Model changed to " + item)
                        .method_27692(class_124.field_1060), false);
            }

            if (gamemode_switched && gamemode != null) {
                // A new single-thread scheduler sends the restore command again after 750 ms and
                // then shuts itself down; the block below sends it immediately, so it is sent
                // twice.
                ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
                class_1934 finalGamemode = gamemode;
                scheduler.schedule(() -> {
                    player.field_3944.method_45731("gamemode " + finalGamemode.method_8381());
                    scheduler.shutdown();
                }, 750, TimeUnit.MILLISECONDS);

            }

            if (gamemode_switched && gamemode != null) {
                player.field_3944.method_45731("gamemode " + gamemode.method_8381());
            }
        }
        // Also returns 1 when there is no player; only the two error paths return 0.
        return 1;
    }
}

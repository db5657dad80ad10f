/*
 * Registers the client command maxitems. With an integer amount from 0 to 999999999, it sets and
 * saves the limit through ItemLimiterClient.setMaxItemEntities; with no argument, it reports the
 * current limit. Both handlers return the limit as the command result.
 */
package net.obrabex.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.obrabex.ItemLimiterClient;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class MaxItemCommand {
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        // The argument branch runs setMaxItem, while the executes on the bare literal handles the
        // no-argument form.
        dispatcher.register(ClientCommandManager.literal("maxitems")
            .then(ClientCommandManager.argument("amount", IntegerArgumentType.integer(0, 999999999))
                .executes(MaxItemCommand::setMaxItem))
            .executes(MaxItemCommand::getMaxItem));
    }

    private static int setMaxItem(CommandContext<FabricClientCommandSource> context) {
        // Brigadier has already rejected values outside 0 to 999999999, so the clamp in
        // setMaxItemEntities never changes this value.
        int amount = IntegerArgumentType.getInteger(context, "amount");
        ItemLimiterClient.setMaxItemEntities(amount);
        
        context.getSource().sendFeedback(class_2561.method_43470(
            "§aMax Item entities set to: §e" + amount
        ));
        context.getSource().sendFeedback(class_2561.method_43470(
            "§7The change takes effect immediately and has been saved to config!"
        ));
        // The amount becomes the command result, so setting 0 yields result 0.
        return amount;
    }

    private static int getMaxItem(CommandContext<FabricClientCommandSource> context) {
        int maxItem = ItemLimiterClient.getMaxItemEntities();
        context.getSource().sendFeedback(class_2561.method_43470(
            "§aCurrent max Item entities: §e" + maxItem
        ));
        return maxItem;
    }
}

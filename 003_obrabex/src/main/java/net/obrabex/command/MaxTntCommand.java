/*
 * Registers the client command maxtnt: with an integer argument it sets both the class_1541 and
 * class_1701 caps to that same value, which the setters save, and with no argument it reports both
 * caps back to the player.
 */
package net.obrabex.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.obrabex.TNTLimiterClient;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class MaxTntCommand {
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(
            ClientCommandManager.literal("maxtnt")
                .then(ClientCommandManager.argument("amount", IntegerArgumentType.integer(0, 99999))
                    .executes(MaxTntCommand::setMaxTnt))
                .executes(MaxTntCommand::getMaxTnt)
        );
    }
    
    private static int setMaxTnt(CommandContext<FabricClientCommandSource> context) {
        int amount = IntegerArgumentType.getInteger(context, "amount");
        // 设置TNT和TNT矿车的最大数量
        TNTLimiterClient.setMaxTntEntities(amount);
        // Each setter saves the config on its own, so one command writes the file twice.
        TNTLimiterClient.setMaxTntMinecartEntities(amount);
        
        // 显示设置成功的消息
        context.getSource().sendFeedback(class_2561.method_43470("§aMax TNT entities set to: §e" + amount));
        context.getSource().sendFeedback(class_2561.method_43470("§7The change takes effect immediately and has been saved to config!"));
        
        // The amount doubles as the command's result value; getMaxTnt likewise returns only the
        // class_1541 cap.
        return amount;
    }
    
    private static int getMaxTnt(CommandContext<FabricClientCommandSource> context) {
        int maxTnt = TNTLimiterClient.getMaxTntEntities();
        int maxTntMinecart = TNTLimiterClient.getMaxTntMinecartEntities();
        context.getSource().sendFeedback(class_2561.method_43470("§aCurrent max TNT entities: §e" + maxTnt));
        context.getSource().sendFeedback(class_2561.method_43470("§aCurrent max TNT minecart entities: §e" + maxTntMinecart));
        return maxTnt;
    }
}

/*
 * Defines the client-side apk command tree, whose subcommands read or change the enabled flag in
 * ModConfig and echo the result as chat feedback. The tree is built inside a registration
 * callback, so it exists only once that event fires, and registerCommands must be called before
 * then, as the client initializer does.
 */
package net.obrabex.command;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.obrabex.config.ModConfig;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class ModCommandManager {

    public static void registerCommands() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(
                ClientCommandManager.literal("apk")
                    .executes(context -> {
                        // The bare command behaves like status, so typing apk alone shows the
                        // current state.
                        context.getSource().sendFeedback(class_2561.method_43470(ModConfig.getStatusMessage()));
                        return 1;
                    })
                    .then(ClientCommandManager.literal("toggle")
                        .executes(context -> {
                            // toggle reports the value ModConfig.toggle returns, so the message
                            // matches the stored state after the flip.
                            boolean newState = ModConfig.toggle();
                            context.getSource().sendFeedback(class_2561.method_43470(newState ? "§aAntiPacketKick enabled" : "§cAntiPacketKick disabled"));
                            return 1;
                        }))
                    .then(ClientCommandManager.literal("on")
                        .executes(context -> {
                            // on and off set the flag outright, so repeating one leaves the state
                            // unchanged and sends the same message.
                            ModConfig.setEnabled(true);
                            context.getSource().sendFeedback(class_2561.method_43470("§aAntiPacketKick enabled"));
                            return 1;
                        }))
                    .then(ClientCommandManager.literal("off")
                        .executes(context -> {
                            ModConfig.setEnabled(false);
                            context.getSource().sendFeedback(class_2561.method_43470("§cAntiPacketKick disabled"));
                            return 1;
                        }))
                    .then(ClientCommandManager.literal("status")
                        .executes(context -> {
                            context.getSource().sendFeedback(class_2561.method_43470(ModConfig.getStatusMessage()));
                            return 1;
                        }))
            );
        });
    }
}

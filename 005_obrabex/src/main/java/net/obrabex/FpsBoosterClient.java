/*
 * Registers a client-side "/fps max" command that sets a static flag and sends the player a chat
 * message, and exposes that flag through shouldBlockRendering(). Nothing shown here ever resets
 * the flag to false.
 */
package net.obrabex;

import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class FpsBoosterClient implements ClientModInitializer {
    public static class_310 mc;
    // Set by "/fps max"; queried through shouldBlockRendering()
    public static boolean blockRendering = false;

    @Override
    public void onInitializeClient() {
        // The command is added inside the registration callback, so it is registered whenever the
        // client builds its command dispatcher.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(
                ClientCommandManager.literal("fps")
                    .then(ClientCommandManager.literal("max")
                        .executes(FpsBoosterClient::fpsMax)
                    )
            );
        });
    }

    private static int fpsMax(CommandContext<?> context) {
        var player = class_310.method_1551().field_1724;
        // With no player present, the flag stays unchanged and no message is sent.
        if (player != null) {
            blockRendering = true;
            player.method_7353(class_2561.method_43470("Maximum FPS Mode Enabled - GUI Only").method_27692(class_124.field_1079), false);
        }
        // Returns 1 even when no player was present and nothing changed.
        return 1;
    }

    public static boolean shouldBlockRendering() {
        return blockRendering;
    }
}

/*
 * Registers the client commands at startup and exposes catchExceptions, a fixed true that the
 * connection mixin reads for each caught exception.
 */
package net.obrabex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.obrabex.command.ModCommandManager;

@Environment(value= EnvType.CLIENT)
public class AntiPacketKickClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModCommandManager.registerCommands();
    }

    public boolean catchExceptions(){
        return true;
    }
}

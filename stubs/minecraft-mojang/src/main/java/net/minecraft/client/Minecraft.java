// Stand-in for Minecraft's client: runs the mods' entrypoints and joins a single-player world.
package net.minecraft.client;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.server.ServerStandIn;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public ClientLevel level;
    public final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();
    public ServerStandIn server;

    public Minecraft() {
        instance = this;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /** Joins a single-player world in survival with an empty inventory; then client commands are registered. */
    public void joinWorld() {
        level = new ClientLevel();
        server = new ServerStandIn();
        player = new LocalPlayer(new ClientPacketListener(server));
        server.join(player);
        // Registers into the same dispatcher on every join, where Fabric API builds a fresh one
        // each time the server sends its command tree.
        ClientCommandRegistrationCallback.EVENT.invoker().register(commands, new CommandBuildContext(level.registryAccess()));
    }
}

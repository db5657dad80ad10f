// Stand-in for Minecraft's client main class (Mojang names): starts the client and drives it from the console.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;

public final class Main extends Console<FabricClientCommandSource> {
    private final Minecraft client;
    private final FabricClientCommandSource source = new FabricClientCommandSource() { };

    private Main(Minecraft client) {
        this.client = client;
    }

    public static void main(String[] args) throws InterruptedException {
        Minecraft client = new Minecraft();
        client.joinWorld();
        new Main(client).run();
    }

    @Override protected CommandDispatcher<FabricClientCommandSource> commands() { return client.commands; }
    @Override protected FabricClientCommandSource source() { return source; }
    /**
     * A tick only runs the console line, unlike Minecraft, where each client tick fires Fabric's
     * start and end tick events.
     */
    @Override protected void tick(Runnable consoleLine) { consoleLine.run(); }
    @Override protected void serverCommand(String command) { client.server.command(command); }
    @Override protected Object heldStack() { return client.player.getMainHandItem(); }
}

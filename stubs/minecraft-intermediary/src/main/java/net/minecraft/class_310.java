// Stand-in for Minecraft's client (intermediary names): runs the mods' entrypoints, joins a single-player world and ticks it.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.ServerStandIn;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final GameOptions field_1690 = new GameOptions();
    public final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();
    private final class_761 worldRenderer = new class_761();
    private ClientNetworkHandler networkHandler;
    public Screen currentScreen;
    private Screen inventoryScreen;
    public class_2535 connection;
    public boolean disconnected;
    private String lastFrame = "entities: | particles:";

    public class_310() {
        instance = this;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public ClientNetworkHandler method_1562() {
        return networkHandler;
    }

    public Screen inventoryScreen() {
        return inventoryScreen;
    }

    public void disconnect(String reason) {
        System.out.println("[client] disconnected: " + reason);
        disconnected = true;
    }

    /**
     * A null screen throws here, while Minecraft's setScreen takes null to close the current
     * screen; the screen being replaced is also not told it is removed, as Minecraft does.
     */
    public void setScreen(Screen screen) {
        currentScreen = screen;
        screen.open();
    }

    /** Joins a single-player world: player at 0 0 0 in survival; then client commands are registered. */
    public void joinWorld() {
        field_1687 = new class_638();
        ServerStandIn server = new ServerStandIn(this);
        networkHandler = new ClientNetworkHandler(server);
        field_1724 = new class_746(field_1687, networkHandler);
        server.join(field_1724);
        inventoryScreen = new HandledScreen("Inventory", class_1703.playerInventory(field_1724.method_31548()), this);
        currentScreen = inventoryScreen;
        connection = new class_2535(this);
        ClientCommandRegistrationCallback.EVENT.invoker().register(commands, field_1687.method_30349());
    }

    /** One tick: start callbacks, the console line (if any), the world, end callbacks, then a frame. */
    public void tick(Runnable consoleLine) {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        consoleLine.run();
        field_1687.tickEntities();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        // A frame is drawn after every tick, unlike Minecraft, which renders frames in its own
        // loop and may run none or several ticks per frame.
        worldRenderer.method_22710(this, field_1687.takeParticles());
        String frame = worldRenderer.takeFrame();
        if (!frame.equals(lastFrame)) {
            System.out.println("[frame] " + frame);
            lastFrame = frame;
        }
    }
}

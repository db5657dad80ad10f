// Stand-in for Minecraft's client main class (intermediary names): starts the client and drives it from the console.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.timeout.ReadTimeoutException;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.HandledScreen;
import net.minecraft.class_1703;
import net.minecraft.class_2548;
import net.minecraft.class_310;

public final class Main extends Console<FabricClientCommandSource> {
    private final class_310 client;

    private Main(class_310 client) {
        this.client = client;
    }

    /**
     * The arguments are ignored, whereas Minecraft's main class parses its launch options from
     * them.
     */
    public static void main(String[] args) throws InterruptedException {
        class_310 client = new class_310();
        client.joinWorld();
        new Main(client).run();
    }

    @Override protected CommandDispatcher<FabricClientCommandSource> commands() { return client.commands; }
    @Override protected FabricClientCommandSource source() { return message -> client.field_1724.method_7353(message, false); }
    @Override protected void tick(Runnable consoleLine) { client.tick(consoleLine); }
    @Override protected void serverCommand(String command) { client.method_1562().method_45731(command); }
    @Override protected Object heldStack() { return client.field_1724.method_6047(); }
    @Override protected boolean stopped() { return client.disconnected; }

    @Override
    protected boolean handleOther(String line) {
        if (client.currentScreen.consoleLine(line)) {
            return true;
        }
        if (line.equals("open chest")) {
            client.setScreen(new HandledScreen("Chest", class_1703.chest(client.field_1724.method_31548()), client));
        } else if (line.startsWith("connection-error ")) {
            String[] words = line.split(" ", 3);
            String message = words.length > 2 ? words[2] : words[1];
            client.connection.fail(switch (words[1]) {
                case "decode" -> new DecoderException(message);
                case "encode" -> new class_2548(message);
                default -> ReadTimeoutException.INSTANCE;
            });
        } else if (line.startsWith("modmenu ")) {
            modMenu(line.substring(8).strip());
        } else {
            return false;
        }
        return true;
    }

    /** Mod Menu opens the mod's config screen over the current one. */
    private void modMenu(String modId) {
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            if (modId.equals(FabricLoader.getInstance().getModId(api))) {
                client.setScreen(api.getModConfigScreenFactory().create(client.currentScreen));
                return;
            }
        }
        System.out.println("[client] no config screen for mod " + modId);
    }
}

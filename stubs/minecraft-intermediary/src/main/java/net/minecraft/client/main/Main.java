// Stand-in for Minecraft's client main class: starts the client and drives it from console lines on standard input.
package net.minecraft.client.main;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;
import net.fabricmc.loader.api.FabricLoader;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.timeout.ReadTimeoutException;
import net.minecraft.HandledScreen;
import net.minecraft.class_1703;
import net.minecraft.class_2548;
import net.minecraft.class_310;

public final class Main {
    private static final String END = "\0end";
    private static final long TICK_NANOS = 50_000_000L;

    private final class_310 client;
    private final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
    private int waitTicks;
    private boolean running = true;

    private Main(class_310 client) {
        this.client = client;
    }

    public static void main(String[] args) throws InterruptedException {
        class_310 client = new class_310();
        client.joinWorld();
        new Main(client).run();
    }

    private void run() throws InterruptedException {
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                System.err.println("[client] console closed: " + e);
            }
            lines.add(END);
        }, "console");
        reader.setDaemon(true);
        reader.start();
        long next = System.nanoTime();
        while (running && !client.disconnected) {
            client.tick(this::nextLine);
            next += TICK_NANOS;
            long sleep = next - System.nanoTime();
            if (sleep > 0) {
                Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
            }
        }
    }

    private void nextLine() {
        if (waitTicks > 0) {
            waitTicks--;
            return;
        }
        String line = lines.poll();
        if (line == null) {
            return;
        }
        if (line.equals(END)) {
            running = false;
            return;
        }
        handle(line.strip());
    }

    private void handle(String line) {
        if (client.currentScreen.consoleLine(line)) {
            return;
        }
        if (line.startsWith("/")) {
            chat(line.substring(1));
        } else if (line.startsWith("wait ")) {
            waitTicks = Integer.parseInt(line.substring(5).strip());
        } else if (line.equals("hand")) {
            System.out.println("[hand] " + client.field_1724.method_6047());
        } else if (line.startsWith("tab ")) {
            tab(line.substring(4));
        } else if (line.equals("open chest")) {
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
        } else if (!line.isEmpty()) {
            System.out.println("[client] unknown console line: " + line);
        }
    }

    /** A chat command: client commands first, else the server. */
    private void chat(String command) {
        String first = command.split(" ", 2)[0];
        boolean clientCommand = client.commands.getRoot().getChildren().stream().anyMatch(node -> node.getName().equals(first));
        if (!clientCommand) {
            client.method_1562().method_45731(command);
            return;
        }
        try {
            client.commands.execute(command, message -> client.field_1724.method_7353(message, false));
        } catch (CommandSyntaxException e) {
            System.out.println("[chat] §c" + e.getMessage());
        } catch (RuntimeException e) {
            System.out.println("[chat] §cCommand failed: " + e);
        }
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

    private void tab(String partial) {
        String input = partial.startsWith("/") ? partial.substring(1) : partial;
        try {
            System.out.println("[tab] " + client.commands.getCompletionSuggestions(input, message -> { }).join().getList().stream()
                    .map(Suggestion::getText).collect(Collectors.joining(" ")));
        } catch (CommandSyntaxException e) {
            System.out.println("[tab] §c" + e.getMessage());
        }
    }
}

// Stand-in for the single-player server: the chat commands that are not client commands, and the packets the client sends.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import net.minecraft.RegistryManager;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1701;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_2873;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_746;
import net.minecraft.class_9334;

public class ServerStandIn {
    private final class_310 client;
    private final class_640 playerEntry = new class_640();
    private class_746 player;

    public ServerStandIn(class_310 client) {
        this.client = client;
    }

    public void join(class_746 player) {
        this.player = player;
    }

    public class_640 listEntry(UUID id) {
        return player != null && player.method_5667().equals(id) ? playerEntry : null;
    }

    private static void reply(String text) {
        System.out.println("[server] " + text);
    }

    /** Splits at spaces, keeping what stands in [...] together. */
    static List<String> words(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        int depth = 0;
        for (char c : line.toCharArray()) {
            depth += c == '[' ? 1 : c == ']' ? -1 : 0;
            if (c == ' ' && depth == 0) {
                if (!word.isEmpty()) {
                    words.add(word.toString());
                }
                word.setLength(0);
            } else {
                word.append(c);
            }
        }
        if (!word.isEmpty()) {
            words.add(word.toString());
        }
        return words;
    }

    public void command(String line) {
        List<String> words = words(line);
        try {
            switch (words.isEmpty() ? "" : words.get(0)) {
                case "gamemode" -> gamemode(words);
                case "give" -> give(words);
                case "summon" -> summon(words);
                default -> reply("Unknown or incomplete command");
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            reply(e instanceof IndexOutOfBoundsException ? "Unknown or incomplete command" : e.getMessage());
        }
    }

    /** The creative inventory slot packet: hotbar slots are 36-44. */
    public void creativeSlot(class_2873 packet) {
        if (!player.method_68878()) {
            reply("refused slot change: not in creative");
            return;
        }
        // Every slot number is taken as a hotbar slot by subtracting 36, while Minecraft accepts
        // any slot of the player's inventory menu from 1 to 45.
        player.method_31548().method_5447(packet.slot() - 36, packet.stack());
        reply("slot " + packet.slot() + " set to " + packet.stack());
    }

    private void gamemode(List<String> words) {
        class_1934 mode = class_1934.valueOf(words.get(1).toUpperCase(Locale.ROOT));
        player.method_31549().field_7477 = mode == class_1934.CREATIVE;
        playerEntry.setGameMode(mode);
        reply("Set own game mode to " + mode.method_8381());
    }

    private void give(List<String> words) {
        if (!words.get(1).equals("@s")) {
            throw new IllegalArgumentException("No player was found");
        }
        class_1799 stack = stack(words.get(2), words.size() > 3 ? Integer.parseInt(words.get(3)) : 1);
        // A stack that does not fit fails the command here, while Minecraft's give drops what does
        // not fit as an item entity at the player.
        if (!player.method_31548().insertStack(stack)) {
            throw new IllegalArgumentException("No room for " + stack.getItem());
        }
        reply("Gave " + stack.getCount() + " [" + stack.getItem() + "] to the player");
    }

    private void summon(List<String> words) {
        class_638 world = client.field_1687;
        // Coordinates are required here and must be plain numbers, while Minecraft's summon
        // defaults them to the caller's position and accepts relative ~ coordinates.
        double x = Double.parseDouble(words.get(2));
        double y = Double.parseDouble(words.get(3));
        double z = Double.parseDouble(words.get(4));
        String extra = words.size() > 5 ? words.get(5) : null;
        switch (words.get(1)) {
            case "item" -> world.addEntity(new class_1542(world, x, y, z, stack(extra == null ? "stone" : extra, 1)));
            case "tnt" -> world.addEntity(new class_1541(world, x, y, z, extra == null ? 80 : Integer.parseInt(extra)));
            case "tnt_minecart" -> world.addEntity(new class_1701(world, x, y, z, extra == null ? 80 : Integer.parseInt(extra)));
            default -> throw new IllegalArgumentException("Unknown entity: " + words.get(1));
        }
        reply("Summoned new " + words.get(1));
    }

    /** Reads {@code <id>} or {@code <id>[custom_name=<text>]}; ids without a namespace are minecraft:. */
    static class_1799 stack(String spec, int count) {
        int bracket = spec.indexOf('[');
        String id = bracket < 0 ? spec : spec.substring(0, bracket);
        class_1792 item = RegistryManager.ITEMS.get(class_2960.method_60654(id));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item '" + id + "'");
        }
        class_1799 stack = new class_1799(item, count);
        if (bracket >= 0) {
            String component = spec.substring(bracket + 1, spec.length() - 1);
            if (!component.startsWith("custom_name=")) {
                throw new IllegalArgumentException("Unknown item component '" + component + "'");
            }
            stack.method_57379(class_9334.field_50239, class_2561.method_43470(component.substring("custom_name=".length())));
        }
        return stack;
    }
}

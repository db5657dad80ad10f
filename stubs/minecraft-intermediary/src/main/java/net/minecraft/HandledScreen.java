// Stand-in for Minecraft's handled screen: a screen with slots, driven by the console's inventory, click and close lines.
package net.minecraft;

import java.util.Map;

public class HandledScreen extends Screen {
    private static final Map<String, class_1713> ACTIONS = Map.of("pickup", class_1713.field_7790, "quick_move", class_1713.field_7794,
            "swap", class_1713.field_7791, "quick_craft", class_1713.field_7789, "clone", class_1713.field_7796);

    private final class_1703 handler;
    private final class_310 client;

    public HandledScreen(String title, class_1703 handler, class_310 client) {
        super(title);
        this.handler = handler;
        this.client = client;
    }

    @Override
    public boolean consoleLine(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "inventory" -> {
                for (int i = 0; i < handler.field_7761.size(); i++) {
                    class_1799 stack = handler.field_7761.get(i).method_7677();
                    if (!stack.method_7960()) {
                        System.out.println("[inventory] " + i + ": " + stack);
                    }
                }
                System.out.println("[inventory] cursor: " + handler.method_34255());
            }
            case "click" -> handler.method_7593(Integer.parseInt(words[1]), Integer.parseInt(words[2]), ACTIONS.get(words[3]), client.field_1724);
            case "close" -> {
                // A stack that finds no empty slot stays on the cursor here; Minecraft's handler
                // drops whatever does not fit when the screen closes.
                handler.returnCursor(client.field_1724.method_31548());
                client.setScreen(client.inventoryScreen());
            }
            default -> {
                return false;
            }
        }
        return true;
    }
}

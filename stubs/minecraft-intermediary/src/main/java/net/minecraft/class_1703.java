// Stand-in for Minecraft's screen handler (intermediary names): the slots of an open screen in two parts, the cursor stack and slot clicks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    /** Slots before this index are one part of the screen, the rest the other. */
    private final int split;
    private class_1799 cursor = class_1799.EMPTY;

    private class_1703(int split) {
        this.split = split;
    }

    /** The player's own inventory: hotbar 0-8, then the main slots 9-35. */
    public static class_1703 playerInventory(class_1661 inventory) {
        class_1703 handler = new class_1703(9);
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            handler.field_7761.add(new class_1735(inventory, slot));
        }
        return handler;
    }

    /** A chest: its slots 0-26, then the player's 36. */
    public static class_1703 chest(class_1661 inventory) {
        class_1703 handler = new class_1703(27);
        ChestInventory chest = new ChestInventory();
        for (int slot = 0; slot < 27; slot++) {
            handler.field_7761.add(new class_1735(chest, slot));
        }
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            handler.field_7761.add(new class_1735(inventory, slot));
        }
        return handler;
    }

    public class_1799 method_34255() {
        return cursor;
    }

    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        class_1735 slot = field_7761.get(slotIndex);
        class_1799 stack = slot.method_7677();
        switch (actionType) {
            case field_7790 -> pickup(slot, stack);
            case field_7794 -> {
                boolean first = slotIndex < split;
                for (int target = first ? split : 0; !stack.method_7960() && target < (first ? field_7761.size() : split); target++) {
                    if (field_7761.get(target).method_7677().method_7960()) {
                        field_7761.get(target).set(stack);
                        slot.set(class_1799.EMPTY);
                        return;
                    }
                }
            }
            case field_7791 -> {
                class_1661 inventory = player.method_31548();
                class_1799 hotbar = inventory.method_5438(Objects.checkIndex(button, 9));
                inventory.method_5447(button, stack);
                slot.set(hotbar);
            }
            case field_7789 -> {
                if (!cursor.method_7960() && stack.method_7960()) {
                    slot.set(cursor);
                    cursor = class_1799.EMPTY;
                }
            }
            case field_7796 -> {
                if (player.method_68878() && cursor.method_7960() && !stack.method_7960()) {
                    cursor = stack.method_7972();
                }
            }
        }
    }

    /** Empty cursor takes the stack; else into an empty slot, onto the same item, or swapped. */
    private void pickup(class_1735 slot, class_1799 stack) {
        if (cursor.method_7960()) {
            cursor = stack;
            slot.set(class_1799.EMPTY);
        } else if (stack.method_7960()) {
            slot.set(cursor);
            cursor = class_1799.EMPTY;
        } else if (stack.getItem().equals(cursor.getItem()) && stack.getComponents().equals(cursor.getComponents())) {
            int moved = Math.min(cursor.getCount(), 64 - stack.getCount());
            stack.setCount(stack.getCount() + moved);
            cursor.setCount(cursor.getCount() - moved);
            cursor = cursor.method_7960() ? class_1799.EMPTY : cursor;
        } else {
            slot.set(cursor);
            cursor = stack;
        }
    }

    /** Puts the cursor stack back into the player's inventory, as closing a screen does. */
    public void returnCursor(class_1661 inventory) {
        if (!cursor.method_7960() && inventory.insertStack(cursor)) {
            cursor = class_1799.EMPTY;
        }
    }
}

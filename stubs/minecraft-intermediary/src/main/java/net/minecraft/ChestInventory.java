// Stand-in for Minecraft's simple inventory, as a 27-slot chest.
package net.minecraft;

import java.util.Arrays;

public class ChestInventory implements Inventory {
    private final class_1799[] slots = new class_1799[27];

    public ChestInventory() {
        Arrays.fill(slots, class_1799.EMPTY);
    }

    @Override
    public class_1799 method_5438(int slot) {
        // A slot outside 0-26 throws here, whereas Minecraft's SimpleInventory returns the empty
        // stack for it.
        return slots[slot];
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        slots[slot] = stack;
    }
}

// Stand-in for Minecraft's player inventory (intermediary names): 36 main slots (0-8 the hotbar), armour read at 100-103, the offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements Inventory {
    public int field_7545;
    private final class_1799[] main = new class_1799[36];
    private final class_1799[] armor = new class_1799[4];
    private class_1799 offhand = class_1799.EMPTY;

    public class_1661() {
        Arrays.fill(main, class_1799.EMPTY);
        Arrays.fill(armor, class_1799.EMPTY);
    }

    public int method_5439() {
        return main.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        if (slot >= 0 && slot < main.length) {
            return main[slot];
        }
        return slot >= 100 && slot < 104 ? armor[slot - 100] : class_1799.EMPTY;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot >= 0 && slot < main.length) {
            main[slot] = stack;
        } else if (slot >= 100 && slot < 104) {
            armor[slot - 100] = stack;
        }
    }

    public class_1799 getOffhand() {
        return offhand;
    }

    /** Puts the stack into the first empty slot, hotbar first; false when there is none. */
    public boolean insertStack(class_1799 stack) {
        for (int slot = 0; slot < main.length; slot++) {
            if (main[slot].method_7960()) {
                main[slot] = stack;
                return true;
            }
        }
        return false;
    }
}

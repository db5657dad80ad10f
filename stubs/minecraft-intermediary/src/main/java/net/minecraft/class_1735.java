// Stand-in for Minecraft's screen slot (intermediary names): one slot of an inventory, as a screen shows it.
package net.minecraft;

public class class_1735 {
    public final Inventory field_7871;
    private final int index;

    public class_1735(Inventory inventory, int index) {
        this.field_7871 = inventory;
        this.index = index;
    }

    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    public void set(class_1799 stack) {
        field_7871.method_5447(index, stack);
    }
}

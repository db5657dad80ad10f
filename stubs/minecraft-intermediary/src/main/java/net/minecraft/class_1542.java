// Stand-in for Minecraft's item entity (intermediary names): picked up when the player is within one block.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_638 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world, x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    @Override
    public void method_5773() {
        class_746 player = class_310.method_1551().field_1724;
        if (player != null && method_5858(player) <= 1.0) {
            method_5694(player);
        }
    }

    /** The player touches this item: it goes into the inventory if there is room. */
    public void method_5694(class_1657 player) {
        class_1799 picked = method_6983();
        if (player.method_31548().insertStack(picked)) {
            System.out.println("[world] picked up " + picked);
            discard();
        }
    }
}

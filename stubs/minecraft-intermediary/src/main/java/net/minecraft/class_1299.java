// Stand-in for Minecraft's entity type (intermediary names); its text holds the entity's id.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1541> field_6063 = new class_1299<>("tnt");
    public static final class_1299<class_1542> ITEM = new class_1299<>("item");
    public static final class_1299<class_1701> TNT_MINECART = new class_1299<>("tnt_minecart");
    public static final class_1299<class_746> PLAYER = new class_1299<>("player");

    private final String name;

    private class_1299(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}

// Stand-in for Minecraft's data component types (intermediary names).
package net.minecraft;

public final class class_9334 {
    public static final ComponentType<class_2960> field_54199 = new ComponentType<>("item_model");
    public static final ComponentType<class_2561> field_50239 = new ComponentType<>("custom_name");

    private class_9334() {
    }
}

// Stand-in for Minecraft's dynamic registry manager: looks registries up by their key. It holds the item registry.
package net.minecraft;

public class RegistryManager {
    public static final Registry<class_1792> ITEMS = new Registry<>();

    static {
        for (String id : new String[] {"stone", "dirt", "oak_log", "apple", "diamond", "diamond_sword", "iron_ingot", "tnt", "gold_ingot"}) {
            ITEMS.register(id, new class_1792("minecraft:" + id));
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> method_30530(class_5321<? extends Registry<T>> key) {
        if (!key.equals(class_7924.field_41197)) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return (Registry<T>) ITEMS;
    }
}

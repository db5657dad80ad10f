// Stand-in for Minecraft's item stack: an item, a count and data components.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    /**
     * Starts empty, so get gives null where Minecraft would return the item's default component.
     */
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }
    public void setCount(int count) { this.count = count; }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public ItemStack copy() {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    public void remove(DataComponentType<?> type) {
        components.remove(type);
    }

    /** Id, count, then each component with its value. */
    @Override
    public String toString() {
        if (isEmpty()) {
            return "empty";
        }
        StringBuilder out = new StringBuilder(item + " x" + count);
        components.forEach((type, value) -> out.append(' ').append(type).append('=').append(value));
        return out.toString();
    }
}

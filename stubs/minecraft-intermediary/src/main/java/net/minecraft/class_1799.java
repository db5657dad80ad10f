// Stand-in for Minecraft's item stack (intermediary names): an item, a count and data components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<ComponentType<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 getItem() { return item; }
    public int getCount() { return count; }
    public Map<ComponentType<?>, Object> getComponents() { return components; }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return EMPTY;
        }
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public <T> void method_57379(ComponentType<T> type, T value) {
        components.put(type, value);
    }

    /** Id, count, then each component with its value. */
    @Override
    public String toString() {
        if (method_7960()) {
            return "empty";
        }
        StringBuilder out = new StringBuilder(item + " x" + count);
        components.forEach((type, value) -> out.append(' ').append(type).append('=').append(value));
        return out.toString();
    }
}

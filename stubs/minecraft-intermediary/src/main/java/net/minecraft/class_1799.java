// Stand-in for Minecraft's item stack (intermediary names): an item, a count and data components.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);

    /** Encodes id, count and components; an empty stack is an error. */
    public static final Codec<class_1799> field_24671 = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
            if (stack.method_7960()) {
                return new DataResult.Error<>("Item must not be minecraft:air");
            }
            Map<String, T> encoded = new LinkedHashMap<>();
            encoded.put("id", ops.createString(stack.item.id()));
            encoded.put("count", ops.createInt(stack.count));
            if (!stack.components.isEmpty()) {
                Map<String, T> components = new LinkedHashMap<>();
                // Each component value is written as its text here, while Minecraft's item stack
                // codec encodes each component with that component type's own codec.
                stack.components.forEach((type, value) -> components.put("minecraft:" + type, ops.createString(String.valueOf(value))));
                encoded.put("components", ops.createMap(components));
            }
            return new DataResult.Success<>(ops.createMap(encoded));
        }
    };

    private final class_1792 item;
    private int count;
    private final Map<ComponentType<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Gives null for EMPTY here, where Minecraft's ItemStack gives the air item.
     */
    public class_1792 getItem() { return item; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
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
        components.forEach((type, value) -> {
            String text = String.valueOf(value);
            out.append(' ').append(type).append('=')
                    .append(text.length() <= 100 ? text : text.substring(0, 20) + "…(" + text.length() + " characters)");
        });
        return out.toString();
    }
}

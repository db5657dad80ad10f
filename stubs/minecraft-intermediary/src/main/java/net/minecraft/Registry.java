// Stand-in for Minecraft's registry: entries by identifier, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Registry<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public T register(String id, T value) {
        entries.put(class_2960.method_60654(id), value);
        return value;
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    public Set<class_2960> method_10235() {
        return entries.keySet();
    }

    /** The entry the key names, or null where the registry has none. */
    public T method_29107(class_5321<T> key) {
        return entries.get(key.value());
    }
}

// Stand-in for Minecraft's registry: entries by identifier, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<Registry<T>> key() {
        return key;
    }

    /** Registers each id (minecraft: by default) with the value made from its identifier. */
    public Registry<T> register(Function<Identifier, T> factory, String... ids) {
        for (String id : ids) {
            Identifier identifier = Identifier.parse(id);
            entries.put(identifier, factory.apply(identifier));
        }
        return this;
    }

    public T get(Identifier id) {
        return entries.get(id);
    }

    /** The entry the key names, or null where the registry has none. */
    public T getValue(ResourceKey<T> key) {
        return entries.get(key.location());
    }

    public Set<Identifier> keySet() {
        return entries.keySet();
    }
}

// Stand-in for Minecraft's registry access: looks registries up by their key.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    @SuppressWarnings("unchecked")
    public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> key) {
        // Ignores the instance and searches only the built-in list, unlike Minecraft's access,
        // which holds its own registries.
        return BuiltInRegistries.ALL.stream().filter(registry -> registry.key().equals(key)).map(registry -> (Registry<T>) registry).findFirst();
    }

    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) {
        return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }
}

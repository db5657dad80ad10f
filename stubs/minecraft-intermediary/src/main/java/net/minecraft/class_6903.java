// Stand-in for Minecraft's registry ops (intermediary names): another form's ops that can also see the registries.
package net.minecraft;

import com.mojang.serialization.DynamicOps;
import java.util.Map;

public final class class_6903<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;
    private final RegistryManager registries;

    private class_6903(DynamicOps<T> delegate, RegistryManager registries) {
        this.delegate = delegate;
        this.registries = registries;
    }

    public static <T> class_6903<T> method_46632(DynamicOps<T> delegate, RegistryManager registries) {
        return new class_6903<>(delegate, registries);
    }

    public RegistryManager registries() { return registries; }
    @Override public T createString(String value) { return delegate.createString(value); }
    @Override public T createInt(int value) { return delegate.createInt(value); }
    @Override public T createMap(Map<String, T> map) { return delegate.createMap(map); }
}

// Stand-in for Minecraft's registry ops (intermediary names): another form's ops; the stand-in's codecs need no registry from it.
package net.minecraft;

import com.mojang.serialization.DynamicOps;
import java.util.Map;

public final class class_6903<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;

    private class_6903(DynamicOps<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> class_6903<T> method_46632(DynamicOps<T> delegate, RegistryManager registries) {
        return new class_6903<>(delegate);
    }

    @Override public T createString(String value) { return delegate.createString(value); }
    @Override public T createInt(int value) { return delegate.createInt(value); }
    @Override public T createMap(Map<String, T> map) { return delegate.createMap(map); }
}

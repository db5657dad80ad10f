// Stand-in for Minecraft's holder: a value held directly, or a registry entry with its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        public String getRegisteredName() {
            return key.location().toString();
        }

        @Override
        public String toString() {
            return getRegisteredName();
        }
    }
}

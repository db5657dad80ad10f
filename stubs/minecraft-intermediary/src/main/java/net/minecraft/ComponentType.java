// Stand-in for Minecraft's data component type: a named slot for one value on an item stack.
package net.minecraft;

public record ComponentType<T>(String name) {
    @Override
    public String toString() {
        return name;
    }
}

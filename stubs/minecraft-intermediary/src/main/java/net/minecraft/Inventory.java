// Stand-in for Minecraft's inventory: numbered slots holding stacks.
package net.minecraft;

public interface Inventory {
    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);
}

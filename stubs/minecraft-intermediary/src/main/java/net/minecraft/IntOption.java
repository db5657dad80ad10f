// Stand-in for Minecraft's option value holder (the view distance is one).
package net.minecraft;

public class IntOption {
    private int value;

    public IntOption(int value) {
        this.value = value;
    }

    public Integer method_41753() {
        return value;
    }
}

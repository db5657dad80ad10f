// Stand-in for Minecraft's chat formatting colours (intermediary names); each shows as its § code.
package net.minecraft;

public enum class_124 {
    field_1079('4'),
    field_1060('a'),
    field_1061('c');

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}

// Stand-in for Minecraft's chat formatting colours; each shows as its § code.
package net.minecraft;

public enum ChatFormatting {
    GREEN('a'),
    RED('c');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}

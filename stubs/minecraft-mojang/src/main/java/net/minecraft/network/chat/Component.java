// Stand-in for Minecraft's chat component: a literal with formatting codes before it.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    private String formatting = "";

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public Component withStyle(ChatFormatting style) {
        formatting += style;
        return this;
    }

    @Override
    public String toString() {
        return formatting + text;
    }
}

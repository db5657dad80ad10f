// Stand-in for Minecraft's chat text (intermediary names): a literal with formatting codes before it.
package net.minecraft;

public class class_2561 {
    private final String text;
    private String formatting = "";

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting += formatting;
        return this;
    }

    @Override
    public String toString() {
        return formatting + text;
    }
}

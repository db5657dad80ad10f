// Stand-in for Minecraft's item (intermediary names); its text is its id.
package net.minecraft;

public record class_1792(String id) {
    @Override
    public String toString() {
        return id;
    }
}

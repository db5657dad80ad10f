// Stand-in for Minecraft's axis-aligned box (intermediary names), equal when its corners are.
package net.minecraft;

public record class_238(class_243 min, class_243 max) {
    public boolean contains(class_243 point) {
        return point.x() >= min.x() && point.x() <= max.x() && point.y() >= min.y() && point.y() <= max.y()
                && point.z() >= min.z() && point.z() <= max.z();
    }
}

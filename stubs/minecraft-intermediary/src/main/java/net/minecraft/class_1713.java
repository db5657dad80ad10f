// Stand-in for Minecraft's slot action types (intermediary names): pickup, quick_move, swap, quick_craft, clone.
package net.minecraft;

public enum class_1713 {
    field_7790,
    field_7794,
    field_7791,
    field_7789,
    field_7796
}

// Stand-in for Minecraft's vertex consumer provider (intermediary names); the renderer stand-in draws nothing with it.
package net.minecraft;

public interface class_4597 {
}

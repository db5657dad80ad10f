// Stand-in for Minecraft's matrix stack (intermediary names); the renderer stand-in draws nothing with it.
package net.minecraft;

public class class_4587 {
}

// Stand-in for Minecraft's NBT element (intermediary names): writes itself in the NBT byte format.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public interface class_2520 {
    byte getType();

    void method_10713(DataOutput output) throws IOException;
}

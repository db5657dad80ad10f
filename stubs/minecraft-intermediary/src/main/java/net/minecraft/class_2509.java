// Stand-in for Minecraft's NBT ops (intermediary names): strings, ints and compounds as NBT elements.
package net.minecraft;

import com.mojang.serialization.DynamicOps;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

public final class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();

    private class_2509() {
    }

    @Override
    public class_2520 createString(String value) {
        return new NbtString(value);
    }

    @Override
    public class_2520 createInt(int value) {
        return new NbtInt(value);
    }

    @Override
    public class_2520 createMap(Map<String, class_2520> map) {
        return new NbtCompound(Map.copyOf(map));
    }

    record NbtString(String value) implements class_2520 {
        public byte getType() { return 8; }

        public void method_10713(DataOutput output) throws IOException {
            output.writeUTF(value);
        }
    }

    record NbtInt(int value) implements class_2520 {
        public byte getType() { return 3; }

        public void method_10713(DataOutput output) throws IOException {
            output.writeInt(value);
        }
    }

    /** Each entry as its type byte, its name and its value; a zero byte ends the compound. */
    record NbtCompound(Map<String, class_2520> entries) implements class_2520 {
        public byte getType() { return 10; }

        public void method_10713(DataOutput output) throws IOException {
            for (Map.Entry<String, class_2520> entry : entries.entrySet()) {
                output.writeByte(entry.getValue().getType());
                output.writeUTF(entry.getKey());
                entry.getValue().method_10713(output);
            }
            output.writeByte(0);
        }
    }
}

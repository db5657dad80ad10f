package net.obrabex.util;

import java.io.DataOutput;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A DataOutput that keeps nothing and only counts the bytes a DataOutputStream would write.
 * ItemSizeChecker shares INSTANCE and resets it after each reading.
 */
@Environment(EnvType.CLIENT)
public class ByteCountDataOutput implements DataOutput {
    public static final ByteCountDataOutput INSTANCE = new ByteCountDataOutput();

    private int count;

    public int getCount() {
        return count;
    }

    public void reset() {
        count = 0;
    }

    @Override public void write(int b) { count += 1; }
    @Override public void write(byte[] b) { count += b.length; }
    @Override public void write(byte[] b, int off, int len) { count += len; }
    @Override public void writeBoolean(boolean v) { count += 1; }
    @Override public void writeByte(int v) { count += 1; }
    @Override public void writeShort(int v) { count += 2; }
    @Override public void writeChar(int v) { count += 2; }
    @Override public void writeInt(int v) { count += 4; }
    @Override public void writeLong(long v) { count += 8; }
    @Override public void writeFloat(float v) { count += 4; }
    @Override public void writeDouble(double v) { count += 8; }
    @Override public void writeBytes(String s) { count += s.length(); }
    @Override public void writeChars(String s) { count += 2 * s.length(); }

    /**
     * Two length bytes, then the string in modified UTF-8. Strings past 65535 encoded bytes are
     * counted too, where a real stream would refuse them.
     */
    @Override
    public void writeUTF(String s) {
        count += 2;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            count += c >= 0x0001 && c <= 0x007F ? 1 : c <= 0x07FF ? 2 : 3;
        }
    }
}

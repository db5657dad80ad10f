// Stand-in for Minecraft's packet encoder failure (intermediary names).
package net.minecraft;

import io.netty.handler.codec.EncoderException;

public class class_2548 extends EncoderException {
    public class_2548(String message) {
        super(message);
    }
}

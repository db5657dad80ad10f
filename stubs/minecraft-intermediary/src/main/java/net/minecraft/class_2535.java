// Stand-in for Minecraft's client connection (intermediary names): a netty handler whose own error handling disconnects.
package net.minecraft;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.timeout.TimeoutException;

public class class_2535 extends ChannelInboundHandlerAdapter {
    private final EmbeddedChannel channel = new EmbeddedChannel(this);
    private final class_310 client;

    public class_2535(class_310 client) {
        this.client = client;
    }

    /** An error met in the connection's pipeline. */
    public void fail(Throwable error) {
        channel.pipeline().fireExceptionCaught(error);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext context, Throwable throwable) {
        client.disconnect(throwable instanceof TimeoutException ? "Timed out" : "Internal Exception: " + throwable);
    }
}

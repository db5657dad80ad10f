// Stand-in for Fabric API's ClientTickEvents: called at the start and end of every client tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final Event<StartTick> START_CLIENT_TICK = Event.create(listeners -> client ->
            listeners.forEach(listener -> listener.onStartTick(client)));
    public static final Event<EndTick> END_CLIENT_TICK = Event.create(listeners -> client ->
            listeners.forEach(listener -> listener.onEndTick(client)));

    private ClientTickEvents() {
    }

    @FunctionalInterface
    public interface StartTick {
        void onStartTick(class_310 client);
    }

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }
}

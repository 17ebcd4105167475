// Stand-in (stubs/) of Forge 1.20.1, for the mod to run on.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The event type is the one the consumer takes. */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** A Class registers its static @SubscribeEvent methods. */
    void register(Object target);

    /** Returns true when a listener canceled the event. */
    boolean post(Event event);
}

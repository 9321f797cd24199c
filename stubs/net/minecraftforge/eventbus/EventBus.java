// Stand-in: Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> action) { }
    private final List<Listener> listeners = new ArrayList<>();
    public void register(Object target) {
        // Handles only classes with static handlers; Forge also accepts instances.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                try { method.invoke(null, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
            }));
        }
    }
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), (Consumer<Event>) consumer));
    }
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) if (listener.type().isInstance(event)) listener.action().accept(event);
        // Forge returns the cancel flag instead.
        return false;
    }
}

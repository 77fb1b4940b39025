// Stand-in for Forge's event bus: not the game; dispatches events to the mod's listeners.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraftforge.event.RegistryEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            // Forge throws IllegalArgumentException for a @SubscribeEvent method that does not
            // take exactly one argument, while this stub skips such a method silently.
            if (subscribe == null || Modifier.isStatic(method.getModifiers()) != isClass || method.getParameterCount() != 1) {
                continue;
            }
            method.setAccessible(true);
            Type parameter = method.getGenericParameterTypes()[0];
            Class<?> genericType = null;
            if (parameter instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
                genericType = (Class<?>) (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument);
            }
            Object owner = isClass ? null : target;
            add(subscribe.priority(), method.getParameterTypes()[0], genericType, event -> {
                try {
                    method.invoke(owner, event);
                } catch (ReflectiveOperationException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    /** The event type of a lambda is not known here: the listener is offered every event, and skipped where it does not take it. */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        add(priority, null, null, (Consumer<Event>) consumer);
    }

    private void add(EventPriority priority, Class<?> eventType, Class<?> genericType, Consumer<Event> call) {
        listeners.add(new Listener(priority, eventType, genericType, call));
        listeners.sort(Comparator.comparing(listener -> listener.priority));
    }

    @Override
    public boolean post(Event event) {
        // Every listener is called even after a handler cancels the event, and the flag is
        // returned for any event. Forge skips canceled events for listeners that do not ask to
        // receive them, and returns true only for cancelable events.
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener.eventType == null) {
                if (listener.refused.contains(event.getClass())) {
                    continue;
                }
                try {
                    listener.call.accept(event);
                } catch (ClassCastException e) {
                    // Thrown by the lambda's own cast of its argument: this listener takes another event. Remembered,
                    // since the JVM drops the stack trace of an exception thrown often at the same place.
                    if (e.getStackTrace().length == 0 || !e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) {
                        throw e;
                    }
                    listener.refused.add(event.getClass());
                }
            } else if (listener.eventType.isInstance(event) && (listener.genericType == null
                    || event instanceof RegistryEvent.Register && ((RegistryEvent.Register<?>) event).getGenericType() == listener.genericType)) {
                listener.call.accept(event);
            }
        }
        return event.isCanceled();
    }

    private static final class Listener {
        final EventPriority priority;
        final Class<?> eventType;
        final Class<?> genericType;
        final Consumer<Event> call;
        final Set<Class<?>> refused = new HashSet<>();

        Listener(EventPriority priority, Class<?> eventType, Class<?> genericType, Consumer<Event> call) {
            this.priority = priority;
            this.eventType = eventType;
            this.genericType = genericType;
            this.call = call;
        }
    }
}

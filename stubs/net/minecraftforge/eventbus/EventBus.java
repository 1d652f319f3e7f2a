// Stand-in for Forge: only what the Elemental Masters mod calls; not shipped.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Every matching listener runs in registration order, even after one cancels the event; Forge
 * orders listeners by priority and skips those not set to receive cancelled events.
 */
public class EventBus implements IEventBus {
    private record Listener(Object target, Method method) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                listeners.add(new Listener(target, m));
            }
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.method().getParameterTypes()[0].isInstance(event)) continue;
            try {
                l.method().invoke(l.target(), event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}

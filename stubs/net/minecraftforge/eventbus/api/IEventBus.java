// Stand-in for Forge: only what the Elemental Masters mod calls; not shipped.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    void register(Object target);

    /** Hands the event to every listener that takes its type; true when a listener cancelled it. */
    boolean post(Event event);
}

// Stand-in for Forge: only what the Elemental Masters mod calls; not shipped.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }

    /**
     * Allowed on any event here; Forge throws for events that are not cancelable.
     */
    public void setCanceled(boolean cancel) { canceled = cancel; }
}

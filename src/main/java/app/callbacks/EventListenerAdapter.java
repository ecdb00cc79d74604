package app.callbacks;

import events.Event;
import events.EventSource;
import util.Listeners;

/**
 * Handler that ignores its events; as a listener event it only checks its listener.
 */
public final class EventListenerAdapter implements Listeners.Event, EventSource.Handler {
    /**
     * Every event is ignored.
     */
    @Override
    public void onEvent(Event event) {
    }

    /**
     * Throws unless the listener is a non-null PlayerEventListener.
     */
    @Override
    public void invoke(Object listener) {
        ((PlayerEventListener) listener).getClass();
    }
}

package app.callbacks;

import events.Event;
import events.EventSource;
import source.LoadInfo;
import util.Listeners;

/**
 * Holds two values: as a handler both are handlers that get each event in turn; as a listener
 * event they are the event info and the load info passed to the listener.
 */
public final class CompositeListener implements Listeners.Event, EventSource.Handler {
  public final Object first;
  public final Object second;

  public CompositeListener(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  /**
   * first runs before second; if first throws, second never gets the event.
   */
  @Override
  public void onEvent(Event event) {
    ((EventSource.Handler) first).onEvent(event);
    ((EventSource.Handler) second).onEvent(event);
  }

  /**
   * Both fields must hold event info and load info here, or the casts throw.
   */
  @Override
  public void invoke(Object listener) {
    ((PlayerEventListener) listener).onMediaLoadData(
        (PlayerEventListener.EventInfo) this.first, (LoadInfo) this.second);
  }
}

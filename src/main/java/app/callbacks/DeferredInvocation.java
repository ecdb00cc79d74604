/*
 * Stores an event info, a count and a millisecond duration, and on invoke passes all three to the
 * listener's onCountReported. Several events can be built ahead and replayed to each listener
 * later.
 */
package app.callbacks;

import util.Listeners;

/**
 * Event that passes the captured event info, count and duration to a listener.
 */
public final class DeferredInvocation implements Listeners.Event {
  public final PlayerEventListener.EventInfo callback;
  public final int count;
  public final long delayMillis;

  public DeferredInvocation(
      PlayerEventListener.EventInfo callback, int count, long delayMillis, long unusedValue) {
    this.callback = callback;
    this.count = count;
    this.delayMillis = delayMillis;
  }

  /**
   * Throws ClassCastException if the listener is not a PlayerEventListener.
   */
  @Override
  public void invoke(Object listener) {
    int parameter = count;
    long l = delayMillis;
    ((PlayerEventListener) listener).onCountReported(callback, parameter, l);
  }
}

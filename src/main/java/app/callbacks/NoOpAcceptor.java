package app.callbacks;

import util.Listeners;

/** Listener event that only checks its listener. */
public final class NoOpAcceptor  implements Listeners.Event {
  /**
   * Does nothing beyond throwing if the listener is not a PlayerEventListener.
   */
  @Override
  public final void invoke(Object listener){
    ((PlayerEventListener) listener).getClass();
  }
}

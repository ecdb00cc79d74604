package app.callbacks;

import util.Listeners;

/** String and long concatenation helper. */
public final class StringLongConcat implements Listeners.Event {

  /**
   * The long is appended in decimal, so "id" and 42 give "id42".
   */
  public static String concatLong(String prefix, long id) {
    return new StringBuilder(prefix).append(id).toString();
  }

  @Override
  public void invoke(Object listener) {
    // Only checks that the listener is a non-null PlayerEventListener.
    ((PlayerEventListener) listener).getClass();
  }
}

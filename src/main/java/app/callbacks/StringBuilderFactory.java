package app.callbacks;

import util.Listeners;

/** Creates a StringBuilder holding three joined strings. */
public final class StringBuilderFactory implements Listeners.Event {

  /**
   * Returns the builder, not a String, so callers can keep appending; "a", "b", "c" give "abc".
   */
  public static StringBuilder newJoinedStringBuilder(String first, String second, String third) {
    return new StringBuilder(first).append(second).append(third);
  }

  @Override
  public void invoke(Object listener) {
    // Only checks that the listener is a non-null PlayerEventListener.
    ((PlayerEventListener) listener).getClass();
  }
}

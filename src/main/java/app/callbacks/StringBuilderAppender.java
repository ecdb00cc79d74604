package app.callbacks;

import util.Listeners;

/** StringBuilder append helper. */
public final class StringBuilderAppender implements Listeners.Event {

  /**
   * Appends first then second to sb in place and returns its whole content.
   */
  public static String appendTwoStrings(StringBuilder sb, String first, String second) {
    return sb.append(first).append(second).toString();
  }

  @Override
  public void invoke(Object listener) {
    // Only checks that the listener is a non-null PlayerEventListener.
    ((PlayerEventListener) listener).getClass();
  }
}

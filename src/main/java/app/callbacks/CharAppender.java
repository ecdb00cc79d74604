package app.callbacks;

import util.Listeners;

/** StringBuilder append helper. */
public final class CharAppender implements Listeners.Event {

  /**
   * Changes sb in place and returns its whole content, not only the appended part.
   */
  public static String appendStringAndChar(StringBuilder sb, String text, char c) {
    return sb.append(text).append(c).toString();
  }

  @Override
  public void invoke(Object listener) {
    // Only checks that the listener is a non-null PlayerEventListener.
    ((PlayerEventListener) listener).getClass();
  }
}

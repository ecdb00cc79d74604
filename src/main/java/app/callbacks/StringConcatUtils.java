/*
 * Static string-joining helpers, plus a listener event whose invoke only casts its argument to
 * PlayerEventListener and reads its class.
 */
package app.callbacks;

import util.Listeners;

/** String concatenation helpers. */
public final class StringConcatUtils implements Listeners.Event {

  /**
   * For example, ('!', "a", "b") gives "ab!": the char is passed first but is appended last.
   */
  public static String concatWithTrailingChar(char c, String first, String second) {
    return new StringBuilder(first).append(second).append(c).toString();
  }

  public static String concatIntSuffix(int i, String prefix) {
    return new StringBuilder(prefix).append(i).toString();
  }

  public static String concatThree(String first, String second, String third) {
    return first + second + third;
  }

  /**
   * Appends to the caller's builder, so sb keeps the added text after the call.
   */
  public static String appendFloatAndChar(StringBuilder sb, float f, char c) {
    return sb.append(f).append(c).toString();
  }

  @Override
  public void invoke(Object listener) {
    // Only checks that the listener is a non-null PlayerEventListener.
    ((PlayerEventListener) listener).getClass();
  }
}

package app.callbacks;

import android.media.metrics.PlaybackMetrics;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

/**
 * Wrappers for the playback metrics player name and the translated text value.
 */
public final class MetricsTranslationHelper {

  /**
   * Sets a fixed player name and returns the builder from setPlayerName.
   */
  public static PlaybackMetrics.Builder setPlayerName(PlaybackMetrics.Builder builder) {
    return builder.setPlayerName("ExoPlayerLib");
  }

  /**
   * Reads the same "android:text" key that requests are built with.
   */
  public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
    return response.getValue("android:text");
  }
}

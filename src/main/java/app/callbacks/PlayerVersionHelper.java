/*
 * Stamps a fixed player version string on a PlaybackMetrics builder and returns the builder that
 * the setter gives back, so calls can be chained.
 */
package app.callbacks;

import android.media.metrics.PlaybackMetrics;

/**
 * PlaybackMetrics.Builder.setPlayerVersion(String) wrapper.
 */
public final class PlayerVersionHelper {

  public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
    String versionString = "2.19.1";
    return builder.setPlayerVersion(versionString);
  }

}

/*
 * Each call returns a new PlaybackMetrics builder that the caller owns; nothing is cached.
 */
package app.callbacks;

import android.media.metrics.PlaybackMetrics;

/** Creates PlaybackMetrics builders. */
public final class PlaybackMetricsBuilderFactory {

  public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
    return new PlaybackMetrics.Builder();
  }
}

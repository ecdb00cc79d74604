/*
 * Forwards a playback type code to the given PlaybackMetrics builder, which is changed in place.
 */
package app.callbacks;

import android.media.metrics.PlaybackMetrics;

/**
 * PlaybackMetrics.Builder.setPlaybackType(int) wrapper.
 */
public final class PlaybackTypeHelper {
  public static void setPlaybackType(PlaybackMetrics.Builder metricsBuilder, int playbackType) {
    metricsBuilder.setPlaybackType(playbackType);
  }
}

/*
 * Forwards a stream type code to the given PlaybackMetrics builder, changing it in place.
 */
package app.callbacks;

import android.media.metrics.PlaybackMetrics;

/*
 * PlaybackMetrics.Builder.setStreamType(int) wrapper.
 */
public final class StreamTypeHelper {
  public static void setStreamType(PlaybackMetrics.Builder metricsBuilder, int streamType) {
    metricsBuilder.setStreamType(streamType);
  }
}

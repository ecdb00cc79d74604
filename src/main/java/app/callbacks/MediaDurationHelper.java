/*
 * Static pass-through that sets the media duration, in milliseconds, on the given PlaybackMetrics
 * builder.
 */
package app.callbacks;

import android.media.metrics.PlaybackMetrics;

/*
 * PlaybackMetrics.Builder.setMediaDurationMillis(long) wrapper.
 */
public final class MediaDurationHelper {
  public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long millis) {
    builder.setMediaDurationMillis(millis);
  }
}

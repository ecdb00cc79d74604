package app.callbacks;

import android.media.metrics.TrackChangeEvent;

/**
 * TrackChangeEvent.Builder.setChannelCount(int) wrapper.
 */
public final class ChannelCountHelper {
  /**
   * Sets the new number of audio channels
   *
   * @param builder builds the metrics event
   * @param channelCount The new number of audio channels after the track change event.
   */
  public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
    // The channel count is passed through unchanged; the builder is modified in place, not
    // returned.
    builder.setChannelCount(channelCount);
  }
}

package app.callbacks;

import android.media.metrics.TrackChangeEvent;

/**
 * TrackChangeEvent.Builder wrapper.
 */
public final class TrackChangeBuilderFactory {
  /**
   * Creates the builder.
   *
   * @param type the track type
   * @return this builder
   */
  public static TrackChangeEvent.Builder newTrackChangeBuilder(int type) {
    // Each call returns a new builder for the given track type.
    return new TrackChangeEvent.Builder(type);
  }
}

package app.callbacks;

import android.media.metrics.TrackChangeEvent;

/**
 * TrackChangeEvent.Builder.setHeight(int) wrapper.
 */
public final class TrackHeightHelper {
  /**
   * Sets the new height in pixels
   *
   * @param builder builds the metrics event
   * @param height The new height in pixels after the track change event.
   */
  public static void setTrackHeight(TrackChangeEvent.Builder builder, int height) {
    // Height is in pixels and goes to the platform builder unchanged; nothing is returned.
    builder.setHeight(height);
  }
}

/*
 * Returns a fresh NetworkEvent builder on each call; nothing is cached or shared.
 */
package app.callbacks;

import android.media.metrics.NetworkEvent;

/** Creates NetworkEvent builders. */
public final class NetworkEventBuilderFactory {

  public static NetworkEvent.Builder newNetworkEventBuilder() {
    return new NetworkEvent.Builder();
  }
}

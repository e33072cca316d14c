/*
 * Creates a fresh, empty Android media-metrics PlaybackErrorEvent builder on each call.
 */
package unnamed;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackEventFactory {
    public static PlaybackErrorEvent.Builder newBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}

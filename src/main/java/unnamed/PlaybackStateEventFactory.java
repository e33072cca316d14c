/*
 * Static factory that returns a new android.media.metrics PlaybackStateEvent.Builder on each call.
 */
package unnamed;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateEventFactory {
    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}

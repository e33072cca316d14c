/*
 * Creates an Android media-metrics TrackChangeEvent builder for the int type the caller passes.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventFactory {
    public static TrackChangeEvent.Builder createBuilder(int i) {
        return new TrackChangeEvent.Builder(i);
    }
}

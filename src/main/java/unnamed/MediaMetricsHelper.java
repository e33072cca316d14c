/*
 * Two static one-liners: narrowing an IllegalStateException to
 * ForegroundServiceStartNotAllowedException, and setting an audio sample rate on a track change
 * event builder.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.media.metrics.TrackChangeEvent;

public final class MediaMetricsHelper {

    public static ForegroundServiceStartNotAllowedException asForegroundServiceStartException(IllegalStateException illegalStateException) {
        // Throws ClassCastException unless the argument really is that subclass.
        return (android.app.ForegroundServiceStartNotAllowedException)illegalStateException;
    }

    public static void setTrackSampleRate(TrackChangeEvent.Builder builder, int n) {
        builder.setAudioSampleRate(n);
    }
}

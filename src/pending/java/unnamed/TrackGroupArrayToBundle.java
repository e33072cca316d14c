/*
 * Guava Function that casts its input to a media3 TrackGroupArray and returns the Bundle from
 * toBundle.
 */
package unnamed;

import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.common.base.Function;

public final class TrackGroupArrayToBundle implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((TrackGroupArray) obj).toBundle();
    }
}

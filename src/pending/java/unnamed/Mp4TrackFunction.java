/*
 * A Guava Function that casts its argument to an MP4 Track, passes it to Mp4Extractor.a, and
 * returns the result.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;

public final class Mp4TrackFunction implements Function {
    @Override
    public final Object apply(Object object) {
        return Mp4Extractor.a((Track) object);
    }
}

/*
 * Adapts a Guava Function by passing a media3 MP4 Track to a static Mp4Extractor method and
 * returning its result.
 */
package unnamed;

import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;

public final class TrackExtractorFunction implements Function {
    @Override
    public final Object apply(Object o) {
        return Mp4Extractor.a((Track) o);
    }
}

/*
 * A media3 ExtractorsFactory that gets its extractor array from a static Mp4Extractor call, for
 * parsing the MP4 container.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.Mp4Extractor;

public final class Mp4ExtractorFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return Mp4Extractor.c();
    }
}

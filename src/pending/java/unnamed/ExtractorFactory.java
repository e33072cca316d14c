/*
 * Supplies container extractors through the player library's extractor factory interface; an
 * integer kind, fixed at construction, picks the format.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;

public final class ExtractorFactory implements ExtractorsFactory {

    public final int kind;

    public ExtractorFactory(int i) {
        this.kind = i;
    }

    public final Extractor[] createExtractors() {
        // Kind 0 takes its array from the MP4 extractor class; any other value, including
        // negatives, takes it from the Ogg extractor class.
        switch (this.kind) {
            case 0:
                return Mp4Extractor.b();
            default:
                return OggExtractor.a();
        }
    }
}

/*
 * ExtractorsFactory that returns the array produced by OggExtractor.a on each createExtractors
 * call.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ogg.OggExtractor;

public final class OggExtractorsFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return OggExtractor.a();
    }
}

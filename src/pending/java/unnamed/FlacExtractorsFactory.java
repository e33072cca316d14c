/*
 * Implements ExtractorsFactory by returning, on each call, the array produced by a static method
 * on FlacExtractor.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

public final class FlacExtractorsFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return FlacExtractor.a();
    }
}

/*
 * Media3 extractors factory that returns whatever array FlacExtractor.a() produces, adding nothing
 * of its own.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;

public final class FlacExtractorsFactory2 implements ExtractorsFactory {
    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return FlacExtractor.a();
    }
}

/*
 * An ExtractorsFactory whose createExtractors hands back whatever AdtsExtractor.a() supplies,
 * adding nothing of its own.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.AdtsExtractor;

public final class AdtsExtractorFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return AdtsExtractor.a();
    }
}

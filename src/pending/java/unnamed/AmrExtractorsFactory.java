/*
 * Supplies extractors to ExoPlayer's extraction pipeline by returning the array that
 * AmrExtractor's static factory call produces.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

public final class AmrExtractorsFactory implements ExtractorsFactory {
    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        return AmrExtractor.a();
    }
}

/*
 * An ExtractorsFactory whose createExtractors returns the array built by the static
 * Ac4Extractor.a().
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;

public final class Ac4ExtractorsFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return Ac4Extractor.a();
    }
}

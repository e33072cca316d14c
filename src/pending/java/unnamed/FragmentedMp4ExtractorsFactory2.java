/*
 * ExtractorsFactory that answers every createExtractors call with FragmentedMp4Extractor.b(),
 * keeping no state.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;

public final class FragmentedMp4ExtractorsFactory2 implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return FragmentedMp4Extractor.b();
    }
}

/*
 * Chooses which audio extractors to supply by a type code fixed at construction: 0 yields the
 * array from Mp3Extractor.a(), any other value the array from WavExtractor.a().
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.wav.WavExtractor;

public final class ExtractorsFactoryByType implements ExtractorsFactory {
    public final int type;

    public ExtractorsFactoryByType(int i) {
        this.type = i;
    }

    @Override
    public final Extractor[] createExtractors() {
        // No range check: a negative or unknown type selects the WAV branch.
        switch (this.type) {
            case 0:
                return Mp3Extractor.a();
            default:
                return WavExtractor.a();
        }
    }
}

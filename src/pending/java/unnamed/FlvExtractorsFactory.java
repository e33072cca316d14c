package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

/**
 * Creates an array of {@link Extractor} instances for parsing FLV streams.
 */
public final class FlvExtractorsFactory implements ExtractorsFactory {
	@Override
	public Extractor[] createExtractors() {
		// Delegates fully to FlvExtractor.a, so the array contents come from there.
		return FlvExtractor.a();
	}
}

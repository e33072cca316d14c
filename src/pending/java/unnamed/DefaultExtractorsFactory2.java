package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/**
 * {@link ExtractorsFactory} that delegates to the factory interface's static extractor supplier.
 */
public final class DefaultExtractorsFactory2 implements ExtractorsFactory {

	@Override
	public final Extractor[] createExtractors() {
		// Every call returns whatever the interface's static supplier returns; nothing is cached.
		return ExtractorsFactory.a();
	}

}

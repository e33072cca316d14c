/*
 * Supplies ExoPlayer with the extractors for one audio container, chosen once at construction from
 * an int type.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

public final class AudioExtractorsFactory implements ExtractorsFactory {

	public final int extractorType;

	public AudioExtractorsFactory(int type) {
		extractorType = type;
	}

	@Override
	public final Extractor[] createExtractors() {
		switch (extractorType) {
			case 0: return Mp3Extractor.a();
			// Every type other than 0 lands here, for example 1 or -5.
			default: return WavExtractor.a();
		}
	}
}

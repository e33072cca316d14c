/*
 * Stream extractor that passes initialization, reading, seeking and sniffing straight to one
 * ImageExtractor built with fixed parameters and the "image/bmp" type, so what it accepts and
 * produces is decided by that extractor.
 */
package unnamed;

import java.io.IOException;

public final class BmpExtractor implements StreamExtractor {
    public final ImageExtractor delegate = new ImageExtractor(16973, 2, "image/bmp");

    @Override // unnamed.StreamExtractor
    public final void init(ExtractorOutput extractorOutput) {
        this.delegate.init(extractorOutput);
    }

    @Override // unnamed.StreamExtractor
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        return this.delegate.read(extractorInput, positionHolder);
    }

    /**
     * Holds nothing of its own to free, and nothing is forwarded to the delegate here.
     */
    @Override // unnamed.StreamExtractor
    public final void release() {
    }

    @Override // unnamed.StreamExtractor
    public final void seek(long position, long timeUs) {
        this.delegate.seek(position, timeUs);
    }

    @Override // unnamed.StreamExtractor
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        return this.delegate.sniff(extractorInput);
    }
}

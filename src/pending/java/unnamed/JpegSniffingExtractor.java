/*
 * Chooses one concrete extractor at construction and then passes every StreamExtractor call
 * through to it unchanged.
 */
package unnamed;

import java.io.IOException;

public final class JpegSniffingExtractor implements StreamExtractor {
    public final StreamExtractor delegate;

    /**
     * Bit 0 of n picks the image extractor for image/jpeg; any n with that bit clear, such as 0 or
     * 2, gets FallbackStreamExtractor. Example: 3 has bit 0 set, so it takes the JPEG path.
     */
    public JpegSniffingExtractor(final int n) {
        super();
        if ((n & 0x1) != 0x0) {
            delegate = new ImageExtractor(65496, 2, "image/jpeg");
        }
        else {
            delegate = new FallbackStreamExtractor();
        }
    }

    @Override
    public final void init(final ExtractorOutput extractorOutput) {
        delegate.init(extractorOutput);
    }

    @Override
    public final int read(final ExtractorInput extractorInput, final PositionHolder positionHolder) throws IOException {
        return delegate.read(extractorInput, positionHolder);
    }

    @Override
    public final boolean sniff(final ExtractorInput extractorInput) throws IOException {
        return delegate.sniff(extractorInput);
    }

    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public final void seek(final long n, final long n2) {
        delegate.seek(n, n2);
    }
}

/*
 * Recognizes AVIF images by peeking at the start of the input and hands all other work to an
 * ImageExtractor configured for "image/avif". init, read and seek forward straight to that
 * delegate, and release does nothing.
 */
package unnamed;

import java.io.IOException;

public final class AvifExtractor implements StreamExtractor {
    public final ByteReader header;
    public final ImageExtractor delegate;

    /**
     * Creates a new instance.
     */
    public AvifExtractor() {
        // A four-byte scratch buffer that is reset and refilled for each word peeked in sniff.
        header = new ByteReader(4);
        delegate = new ImageExtractor(-1, -1, "image/avif");
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        StreamInput streamInput = (StreamInput) input;
        // The first four bytes are skipped. The next two four-byte words must then match two fixed
        // constants in order, or sniff returns false.
        streamInput.advancePeekPosition(4, false);
        header.reset(4);
        streamInput.peekFully(header.data, 0, 4, false);
        if (header.readUnsignedInt() == 0x66747970L) {
            header.reset(4);
            streamInput.peekFully(header.data, 0, 4, false);
            if (header.readUnsignedInt() == 0x61766966L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }
}

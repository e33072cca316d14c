/*
 * Recognises WebP images by their container header and hands parsing, seeking and output setup to
 * a general image extractor configured for the image/webp type.
 */
package unnamed;

import java.io.IOException;

public final class WebpExtractor implements StreamExtractor {
    /**
     * Four-byte scratch buffer that sniff reuses for both header checks.
     */
    public final ByteReader headerBuffer = new ByteReader(4);
    public final ImageExtractor webpReader = new ImageExtractor(-1, -1, "image/webp");

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.webpReader.init(extractorOutput);
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        return this.webpReader.read(extractorInput, positionHolder);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long j, long j2) {
        this.webpReader.seek(j, j2);
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        // Peeking does not consume input, so a failed sniff leaves the stream unchanged for
        // another extractor.
        this.headerBuffer.reset(4);
        StreamInput streamInput = (StreamInput) extractorInput;
        streamInput.peekFully(this.headerBuffer.data, 0, 4, false);
        // "RIFF" container header
        if (this.headerBuffer.readUnsignedInt() != 1380533830L) {
            return false;
        }
        // Skips the four-byte size field that sits between the two tags.
        streamInput.advancePeekPosition(4, false);
        this.headerBuffer.reset(4);
        streamInput.peekFully(this.headerBuffer.data, 0, 4, false);
        // "WEBP" form type
        return this.headerBuffer.readUnsignedInt() == 1464156752L;
    }
}

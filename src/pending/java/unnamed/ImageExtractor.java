/*
 * Extracts an entire input stream as one image sample. sniff compares the leading int against an
 * expected signature. init creates a single track with the normalized MIME type and reports an
 * empty seek map. read appends input in chunks until end of stream, then commits one sample
 * covering every byte written. init must run before read, because read requires the track output.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

/**
 * An extractor that writes the whole input as a single image sample.
 */
public final class ImageExtractor implements StreamExtractor {

    public final int expectedSignature;
    public final int sampleLength;
    public final String mimeType;

    /**
     * 1 while reading and 2 once the sample is committed. It starts at 0 until init, and any state
     * other than 1 or 2 reaches the illegal-state branch in read.
     */
    public int readState;
    /**
     * Byte count of the sample being accumulated; it is reset after the commit and on a restarting
     * seek.
     */
    public int bytesWritten;

    public ExtractorOutput extractorOutput;
    public TrackOutput2 trackOutput;

    /**
     * @param expectedSignature The expected signature value.
     * @param sampleLength The number of bytes peeked when sniffing.
     * @param mimeType The MIME type to attach to the output track format.
     */
    public ImageExtractor(int expectedSignature, int sampleLength, String mimeType) {
        this.expectedSignature = expectedSignature;
        this.sampleLength = sampleLength;
        this.mimeType = mimeType;
    }

    @Override
    public final void init(ExtractorOutput output) {
        extractorOutput = output;
        TrackOutput2 trackOutput = output.track(1024, 4);
        this.trackOutput = trackOutput;
        io.bidmachine.media3.common.a_2.a_3 formatBuilder = new io.bidmachine.media3.common.a_2.a_3();
        // Both format fields receive the same normalized MIME type.
        formatBuilder.l = MimeTypeHelper.normalize(mimeType);
        formatBuilder.m = MimeTypeHelper.normalize(mimeType);
        TrackFormats.applyFormat(formatBuilder, trackOutput);
        extractorOutput.endTracks();
        extractorOutput.seekMap(new EmptySeekMap());
        readState = 1;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        switch (readState) {
            case 1:
                // Keep reading until the end of input.
                TrackOutput2 trackOutput = Objects.requireNonNull(this.trackOutput);
                // Reads at most 1024 bytes per call; a result of -1 marks end of input.
                int bytesRead = trackOutput.appendFromStream(input, 1024, true);
                if (bytesRead == -1) {
                    readState = 2;
                    // Commits one sample at time 0 with flag 1 and size bytesWritten. For example,
                    // reads of 1024, 1024 and 300 bytes give a 2348-byte sample.
                    trackOutput.sampleMetadata(0L, 1, bytesWritten, 0, null);
                    bytesWritten = 0;
                } else {
                    bytesWritten += bytesRead;
                }
                // 0 is returned after every chunk, including the final commit, and -1 is returned
                // only in state 2.
                return 0;
            case 2:
                return -1;
            default:
                StateErrors.illegalState();
                return 0;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // Sniffing needs both constructor values set; -1 in either fails the argument check.
        ArgChecks.checkArgument(expectedSignature != -1 && sampleLength != -1);
        ByteReader scratch = new ByteReader(sampleLength);
        ((StreamInput) input).peekFully(scratch.data, 0, sampleLength, false);
        // Only the first int of the peeked bytes is compared with the signature.
        return scratch.readNextInt() == expectedSignature;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Seeking to position 0, or any seek while still reading, restarts the sample. Any other
        // seek after completion keeps state 2.
        if (position == 0 || readState == 1) {
            readState = 1;
            bytesWritten = 0;
        }
    }

    @Override
    public final void release() {
        // Do nothing
    }
}

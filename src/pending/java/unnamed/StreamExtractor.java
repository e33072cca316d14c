/*
 * Declares an extractor contract of sniff, setOutput, read, seek and release, with defaults that
 * report no sniff failure details and the extractor itself as its underlying implementation.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.IOException;

public interface StreamExtractor {
    default ImmutableList getSniffFailureDetails() {
        return ImmutableList.of();
    }

    default StreamExtractor getUnderlyingImplementation() {
        return this;
    }

    void setOutput(ExtractorOutput extractorOutput);

    int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException;

    boolean sniff(ExtractorInput extractorInput) throws IOException;

    void release();

    void seek(long position, long timeUs);
}

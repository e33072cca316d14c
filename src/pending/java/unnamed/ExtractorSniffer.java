/*
 * Each call to b wraps the given range of the data source in a new StreamInput that becomes the
 * current input, and a reports that input's read position, or -1 before the first call. The
 * extractor is chosen on the first call and kept, so later calls only swap the input and skip
 * initialization. Candidates are sniffed in factory order; if none accepts, an exception naming
 * each candidate's class is thrown and no extractor is stored, so the next call sniffs again.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import io.bidmachine.media3.exoplayer.source.UnrecognizedInputFormatException;

import java.io.EOFException;
import java.io.IOException;
import java.util.Map;

/**
 * Picks the first extractor that can read the input and initializes it with the output.
 */
public final class ExtractorSniffer implements io.bidmachine.media3.exoplayer.source.k {
    public final ExtractorsFactory2 extractorFactory;

    @Nullable public StreamExtractor extractor;
    @Nullable public StreamInput currentInput;

    public ExtractorSniffer(ExtractorsFactory2 extractorFactory) {
        this.extractorFactory = extractorFactory;
    }

    public final long a() {
        StreamInput currentInput = this.currentInput;
        return currentInput != null ? currentInput.position : -1L;
    }

    public final void b(InputDataSource dataSource, Uri uri, Map responseHeaders, long position, long length,
            io.bidmachine.media3.exoplayer.source.l output) throws IOException {
        // Replaced on every call, even once an extractor is set, so position queries follow the
        // newest range.
        StreamInput input = new StreamInput(dataSource, position, length);
        currentInput = input;
        if (extractor != null) {
            return;
        }
        StreamExtractor[] extractors = extractorFactory.createExtractors(uri, responseHeaders);
        ImmutableList.Builder exceptionMessagesBuilder =
                ImmutableList.builderWithExpectedSize(extractors.length);
        // A lone candidate is taken without sniffing.
        if (extractors.length == 1) {
            extractor = extractors[0];
        } else {
            for (StreamExtractor candidateExtractor : extractors) {
                try {
                    if (candidateExtractor.sniff(input)) {
                        extractor = candidateExtractor;
                        break;
                    }
                    // Failure details come only from candidates that returned false; one that runs
                    // out of input adds none.
                    exceptionMessagesBuilder.addAll(candidateExtractor.getSniffFailureDetails());
                } catch (EOFException e) {
                    // Running out of input while sniffing moves on to the next extractor.
                } finally {
                    // Sniffing may only peek: a rejected candidate must leave the read position
                    // where the call started.
                    Preconditions2.checkState(extractor != null || input.position == position);
                    // Clears the peek offset between candidates and before the chosen extractor
                    // starts reading.
                    input.peekOffset = 0;
                }
            }
            if (extractor == null) {
                String message =
                        "None of the available extractors ("
                                + Joiner.on(", ")
                                .join(
                                        Lists.transform(
                                                ImmutableList.copyOf(extractors),
                                                extractor ->
                                                        extractor.getClass().getSimpleName()))
                                + ") could read the stream.";
                // Throws NullPointerException here if the uri is null.
                uri.getClass();
                ImmutableList sniffFailureDetails = exceptionMessagesBuilder.build();
                UnrecognizedInputFormatException exception =
                        new UnrecognizedInputFormatException(message, null, false, 1);
                ImmutableList.copyOf(sniffFailureDetails);
                throw exception;
            }
        }
        // Runs once per chosen extractor, because calls made after selection return early.
        extractor.init(output);
    }
}

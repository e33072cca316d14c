/*
 * Defines a subtitle parser that pushes parsed TimedSegments to a ValueAcceptor, the options it
 * takes, and a factory that creates parsers per format. decodeCues collects the output of one
 * parseSubtitle call into a ListSubtitle.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

public interface SubtitleParser {

    public static final class ParseOptions {
        public static final ParseOptions DEFAULT = new ParseOptions(-9223372036854775807L, false);
        public final long timeUs;
        public final boolean useOffset;

        public ParseOptions(long j, boolean z) {
            this.timeUs = j;
            this.useOffset = z;
        }
    }

    public interface SubtitleParserFactory {
        /**
         * NO_OP supports no format: create always throws IllegalStateException, supportsFormat
         * returns false and getSupportLevel returns 1.
         */
        public static final SubtitleParserFactory NO_OP = new SubtitleParserFactory() {
            @Override
            public final SubtitleParser create(io.bidmachine.media3.common.a_2 format) {
                throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
            }

            @Override
            public final int getSupportLevel(io.bidmachine.media3.common.a_2 format) {
                return 1;
            }

            @Override
            public final boolean supportsFormat(io.bidmachine.media3.common.a_2 format) {
                return false;
            }
        };

        SubtitleParser create(io.bidmachine.media3.common.a_2 format);

        int getSupportLevel(io.bidmachine.media3.common.a_2 format);

        boolean supportsFormat(io.bidmachine.media3.common.a_2 format);
    }

    int getCueReplacementBehavior();

    /**
     * Does nothing unless an implementation overrides it.
     */
    default void reset() {
    }

    void parseSubtitle(byte[] data, int i, int i2, ParseOptions parseOptions, ValueAcceptor<TimedSegments> valueAcceptor);

    /**
     * Parses data from offset 0 for i2 bytes with default options; the ValueAdapter adds each
     * emitted result to the builder, whose immutable list backs the returned ListSubtitle.
     */
    default ParsedSubtitle decodeCues(int i, int i2, byte[] data) {
        ImmutableList.Builder builder = ImmutableList.builder();
        Objects.requireNonNull(builder);
        parseSubtitle(data, 0, i2, ParseOptions.DEFAULT, new ValueAdapter(builder, 4));
        return new ListSubtitle(builder.build());
    }
}

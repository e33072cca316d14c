/*
 * Groups a stream extractor with its format, data reader, subtitle parser factory and an
 * ignoreSniffing flag, all fixed when the object is built.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

public final class ExtractorHolder {
    /**
     * A single PositionHolder created once when the class loads and shared through this static
     * field.
     */
    public static final PositionHolder PLACEHOLDER_OUTPUT = new PositionHolder();

    public final DataReader dataReader;
    @VisibleForTesting
    public final StreamExtractor extractor;
    public final io.bidmachine.media3.common.a_2 format;
    public final SubtitleParser.SubtitleParserFactory factory;
    public final boolean ignoreSniffing;

    public ExtractorHolder(final StreamExtractor extractor, final io.bidmachine.media3.common.a_2 format, final DataReader dataReader, final SubtitleParser.SubtitleParserFactory factory, final boolean ignoreSniffing) {
        super();
        this.extractor = extractor;
        this.format = format;
        this.dataReader = dataReader;
        this.factory = factory;
        this.ignoreSniffing = ignoreSniffing;
    }
}

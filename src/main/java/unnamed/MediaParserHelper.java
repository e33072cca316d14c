/*
 * Wraps two platform calls: one MediaParser advance step over the given input reader, with its
 * IOException passed on to the caller, and a RouteDiscoveryPreference build whose result is
 * discarded.
 */
package unnamed;

import android.media.MediaParser;
import android.media.RouteDiscoveryPreference;

import java.io.IOException;

public final class MediaParserHelper {
    public static void advanceParser(MediaParser mediaParser, MediaParser.SeekableInputReader seekableInputReader) throws IOException {
        mediaParser.advance(seekableInputReader);
    }

    public static void buildPreference(RouteDiscoveryPreference.Builder builder) {
        builder.build();
    }
}

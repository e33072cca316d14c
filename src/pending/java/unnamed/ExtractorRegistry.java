/*
 * Static helpers for summing, trimming, filling maps and building exception messages, plus an
 * instance that acts as a listener callback, an extractor factory and the mk interface. The
 * helpers keep no state.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ExtractorRegistry implements ListenerHolder.ListenerCallback, ExtractorsFactory2, com.weldedor.android.xmediator.core.internal.mk {
    public static int sum(int first, int second, int third, int fourth, int fifth) {
        return first + second + third + fourth + fifth;
    }

    /**
     * Drops start characters at the front and endTrim at the end: trimEnds(1, 2, "abcdef") gives
     * "cde". If start is greater than the remaining end index, it throws
     * StringIndexOutOfBoundsException.
     */
    public static String trimEnds(int endTrim, int start, String text) {
        return text.substring(start, text.length() - endTrim);
    }

    public static void throwLengthMismatch(int streamLength, long contentLength) throws IOException {
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    }

    /**
     * Stores firstValue under firstKey, then the boxed secondValue under secondKey. If the two
     * keys are equal, the second put wins.
     */
    public static void putPair(int secondValue, Integer firstValue, String firstKey, String secondKey, HashMap map) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void appendDuration(long duration, String suffix, StringBuilder builder) {
        builder.append((Object) kotlin.time.b.m(duration));
        builder.append(suffix);
    }

    public static void throwJoinedIllegalArgument(Object first, Object second, int third, Object fourth, int fifth) {
        // The leading "" makes + join the values as text rather than add them: 1, 2, 3, 4, 5 gives
        // "12345".
        String message = "" + first + second + third + fourth + fifth;
        throw new IllegalArgumentException(message);
    }

    @Override
    public final String a() {
        return com.weldedor.android.xmediator.core.internal.uk.a();
    }

    @Override
    public StreamExtractor[] createExtractors() {
        // Each call returns a new array holding one new AlternateExtractor.
        return new StreamExtractor[]{new AlternateExtractor()};
    }

    /**
     * Only dereferences the argument; a null argument throws NullPointerException.
     */
    @Override
    public void invoke(Object obj) {
        ((PlaybackEventListener) obj).getClass();
    }
}

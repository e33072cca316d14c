/*
 * Collects small static helpers for hashing, Compose density lookup, string building, map filling
 * and logging, and also serves as an extractor factory and an arch Function.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;

import java.util.HashMap;

public final class MathAndLogUtils implements ExtractorsFactory2, Function {
    /**
     * For example, value 0.0f hashes to 0, so offset 1 and multiplier 31 give 31.
     */
    public static int hashCombine(float value, int offset, int multiplier) {
        return (Float.hashCode(value) + offset) * multiplier;
    }

    public static Object consumeDensity(Composer composer, int startKey) {
        // The group is left open, so the caller must end it.
        composer.startReplaceableGroup(startKey);
        return composer.consume(CompositionLocalsKt.getLocalDensity());
    }

    public static String joinFields(int number, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(number).append(middle).append(suffix).toString();
    }

    /**
     * Returns all of the builder's content, including anything it held before.
     */
    public static String appendChar(StringBuilder builder, String s, char c) {
        builder.append(s);
        builder.append(c);
        return builder.toString();
    }

    public static void putPair(int second, Integer first, String firstKey, String secondKey, HashMap map) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }

    public static void failWithArgs(Object o, Object o1, Object o2) {
        // Always throws; null arguments appear as "null" in the message.
        throw new IllegalArgumentException("" + o + o1 + o2);
    }

    public static void logMessage(String s, String s1, String s2) {
        // s2 is passed first and the joined s + s1 second.
        AlphaChannel.log(s2, new StringBuilder(s).append(s1).toString());
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object o) {
        return com.applovin.impl.c3.v((com.applovin.impl.m5) o);
    }

    @Override
    public StreamExtractor[] createExtractors() {
        // Each call builds a new array holding a fresh MpegPsReader.
        return new StreamExtractor[]{new MpegPsReader()};
    }
}

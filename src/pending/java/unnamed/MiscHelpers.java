/*
 * Gathers unrelated static helpers together with two small interface implementations in one class.
 */
package unnamed;

import android.graphics.Color;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;

public final class MiscHelpers implements ExtractorsFactory2, ListenerHolder.ListenerCallback {
    /**
     * Adds hash0 to the list's hash and then multiplies: a hash of 3, hash0 of 4 and multiple of
     * 31 give (3+4)*31 = 217. Int overflow wraps silently.
     */
    public static int hashCombine(ImmutableList immutableList, int hash0, int multiple) {
        return (immutableList.hashCode() + hash0) * multiple;
    }

    /**
     * Stores the packed opaque int from Color.rgb under key, replacing any earlier value for that
     * key.
     */
    public static void putColor(int r, int g, int b, HashMap hashMap, String key) {
        hashMap.put(key, Color.rgb(r, g, b));
    }

    public static void logError(String message, String detail, Throwable throwable, int mask, Object marker) {
        com.chartboost.sdk.impl.tb.a(new StringBuilder(message).append(detail).toString(), throwable, mask, marker);
    }

    @Override
    public StreamExtractor[] createExtractors() {
        // Returns a new one-element array on each call.
        return new StreamExtractor[]{new BasicStreamExtractor()};
    }

    @Override
    public void invoke(Object object) {
        ((ActionHolder)object).getClass();
    }
}

/*
 * Groups static helpers for classifying small ints, plain arithmetic, string building and
 * throwing, with three interface methods. fromBundle delegates to Rating, createExtractors returns
 * one new AdtsExtractor2 per call, and invoke only checks its argument's type.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;

public final class BundleableExtractors implements ExtractorsFactory2, ListenerHolder.ListenerCallback, Bundleable.Creator {
    /**
     * Only 1 to 4 are accepted: 1 and 2 give true, 3 and 4 give false, and any other value throws
     * NullPointerException through throw null.
     */
    public static boolean isPrimaryType(int i) {
        if (i != 1 && i != 2) {
            if (i != 3) {
                if (i == 4) {
                    return false;
                }
                throw null;
            }
            return false;
        }
        return true;
    }

    /**
     * Odd values 1 and 3 give true, 2 and 4 give false, and any value outside 1 to 4 throws
     * NullPointerException.
     */
    public static boolean isOddType(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        throw null;
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public static float solveLinear(float f, float f1, float f2, float f3) {
        // Solves f*f1 + f3*x = f2 for x; for example (1, 2, 8, 3) gives (8 - 2) / 3 = 2. A zero f3
        // gives infinity or NaN under float rules.
        return (f2 - f * f1) / f3;
    }

    public static int combine(int i, int i1, int i2, int i3, int i4) {
        // For example (1, 2, 3, 4, 5) gives ((1 + 2) * 3 + 4) * 5 = 65; int overflow wraps
        // silently.
        return ((i + i1) * i2 + i3) * i4;
    }

    public static String appendLong(long l, String s, StringBuilder builder) {
        // Appends to the caller's builder, so it stays changed, and returns the builder's whole
        // contents, not only the appended part.
        builder.append(s);
        builder.append(l);
        return builder.toString();
    }

    public static StringBuilder buildMessage(int i, String s, String s1, String s2, String s3) {
        return new StringBuilder(s).append(s1).append(s2).append(i).append(s3);
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    public static void throwIllegalState(Object o, String s) {
        throw new IllegalStateException(new StringBuilder(s).append(o).toString());
    }

    public static void printJoined(String s, String s1, String s2) {
        // s2 goes first to the call; s and s1 are joined into the second argument.
        com.mbridge.msdk.foundation.tools.q0.b(s2, new StringBuilder(s).append(s1).toString());
    }

    public static void logJoined(String s, String s1, String s2) {
        com.mbridge.msdk.foundation.tools.q0.a(s2, new StringBuilder(s).append(s1).toString());
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return Rating.a(bundle);
    }

    @Override // unnamed.ExtractorsFactory2
    public StreamExtractor[] createExtractors() {
        return new StreamExtractor[]{new AdtsExtractor2(0)};
    }

    /**
     * The cast and getClass throw if obj is null or not an ActionHolder; otherwise nothing
     * happens.
     */
    @Override // unnamed.ListenerHolder.ListenerCallback
    public void invoke(Object obj) {
        ((ActionHolder) obj).getClass();
    }
}

/*
 * Groups static helpers for string building, logging and throwing with an instance that is both an
 * ExoPlayer Bundleable.Creator and a Function. The instance's variant decides which type
 * fromBundle rebuilds. throwInvalidKey, throwAsIoException, throwIllegalState and sneakyRethrow
 * always throw and never return normally.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.arch.core.util.Function;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

import java.io.IOException;

public final class MediaBundleCreator implements Bundleable.Creator, Function {
    public final int variant;

    public MediaBundleCreator(int variant) {
        this.variant = variant;
    }

    /**
     * Appends the float, then tail, and returns the builder's whole text, so earlier contents
     * stay; a builder holding "w=" with 1.5f and "px" gives "w=1.5px".
     */
    public static String appendFormatted(StringBuilder result, String tail, float flag) {
        result.append(flag);
        result.append(tail);
        return result.toString();
    }

    public static void logWarning(int i, String s, String s2) {
        // Logs a warning under tag s2 whose message is s followed by i, so "count " and 3 give
        // "count 3".
        Log.w(s2, new StringBuilder(s).append(i).toString());
    }

    public static void throwInvalidKey(String s, Object o, Object o2) {
        // The message is s, then the value, then the key in quotes: "Bad value ", 7 and k give:
        // Bad value 7 for key "k".
        throw new IllegalArgumentException(new StringBuilder(s).append(o).append((Object) " for key \"").append(o2).append('\"').toString());
    }

    /**
     * Checks the arguments in order and stops at the first null; throw null raises a
     * NullPointerException with no message.
     */
    public static void requireAllNonNull(String s, String s2, String s3, String s4, String s5) {
        if (s == null) {
            throw null;
        }
        if (s2 == null) {
            throw null;
        }
        if (s3 == null) {
            throw null;
        }
        if (s4 == null) {
            throw null;
        }
        if (s5 == null) {
            throw null;
        }
    }

    // Throws a checked IOException without declaring it
    public static void throwAsIoException(String s, Throwable th) {
        // The exception is built inside try so the catch hands it to sneakyRethrow, which throws
        // it unchanged.
        try {
            throw new IOException(s, th);
        } catch (Throwable th2) {
            throw sneakyRethrow(th2);
        }
    }

    public static void throwIllegalState(String message, Throwable throwable) {
        String str = message;
        Throwable th = throwable;
        throw new IllegalStateException(str, th);
    }

    /**
     * Codes 1 to 3 map to fixed labels; any other code, 0 included, returns the text "null", not a
     * null reference.
     */
    public static String typeName(int i) {
        switch (i) {
            case 1:
                return "BID_ATTR_13";
            case 2:
                return "ADM_HINT";
            case 3:
                return "NONE";
            default:
                return "null";
        }
    }

    public final Object apply(Object input) {
        // Casts the input to the SDK type before delegating; any other input type throws
        // ClassCastException.
        return com.applovin.impl.sdk.ad.b.r((com.applovin.impl.m5) input);
    }

    public final Bundleable fromBundle(Bundle bundle) {
        // Variant 2 rebuilds a live configuration; every other variant rebuilds a track selection
        // override.
        switch(this.variant) {
            case 2:
                return MediaItem.LiveConfiguration.a(bundle);
            default:
                return TrackSelectionOverride.a(bundle);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so any throwable leaves unchanged and
        // escapes checked-exception rules; the RuntimeException return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}

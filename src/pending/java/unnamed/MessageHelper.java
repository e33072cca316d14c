/*
 * Static helpers that build strings by concatenation and throw exceptions of several types, plus a
 * Bundleable.Creator whose fromBundle delegates to Timeline.a. The throw helpers are declared void
 * but never return normally, so the compiler still requires callers to add their own return or
 * throw after calling them.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.gson.JsonIOException;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;

public final class MessageHelper implements Bundleable.Creator {
    public static String appendFragment(String base, Fragment fragment, String postfix) {
        // Non-string arguments go through String.valueOf, so a null fragment prints as "null".
        return new StringBuilder(base).append(fragment).append(postfix).toString();
    }

    public static String appendAspect(String base, LogAspect aspect, char postfix) {
        return new StringBuilder(base).append(aspect).append(postfix).toString();
    }

    public static String concatThree(String first, String middle, String last) {
        return first + middle + last;
    }

    public static void throwIllegalArgumentWithCode(int errorCode, String prefix) {
        // For example, errorCode 7 with prefix "code " gives the message "code 7".
        String message = new StringBuilder(prefix).append(errorCode).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalState(Object stateValue) {
        // A null stateValue raises NullPointerException instead of IllegalStateException.
        throw new IllegalStateException(stateValue.toString());
    }

    public static void throwJsonIo(Object value, String prefix) {
        // As above, value must be non-null because toString is called on it explicitly.
        String message = new StringBuilder(prefix).append((Object) value.toString()).toString();
        throw new JsonIOException(message);
    }

    public static void throwWrappedError(String message) throws zzhb {
        throw new zzhb(message);
    }

    public static void appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static void throwAssertion(Object value, String prefix) {
        // Appending goes through String.valueOf, so null is allowed here and prints "null";
        // AssertionError is an Error, so catch (Exception) blocks do not intercept it.
        String message = new StringBuilder(prefix).append(value).toString();
        throw new AssertionError(message);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return Timeline.a(bundle);
    }
}

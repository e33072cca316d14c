/*
 * Collects unrelated static helpers, mostly string builders and exception throwers, together with
 * instance methods for the five interfaces the class implements: a fixed label, a cache key, a
 * bundle-created rating, an argument check and a frame-rate description. The class has no fields,
 * so its instance methods read only their arguments or the static FrameRateConfig fields.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class UtilityHelpers implements Provider3, CacheKeyFactory, ListenerHolder.ListenerCallback, Bundleable.Creator, AsyncHost.AsyncCallback {
    public static StringBuilder buildStringFromSequences(CharSequence first, CharSequence second,
            CharSequence third, CharSequence fourth, CharSequence fifth) {
        // Only the first four arguments are null-checked, and only fifth is appended; a null fifth
        // appends "null".
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
        Objects.requireNonNull(fourth);
        return new StringBuilder().append(fifth);
    }

    public static List buildPathNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        // Adds a relative reflective cubic curve with second control point offset (f, f2) and end
        // point offset (f3, f4), then closes the path before returning its nodes.
        pathBuilder.reflectiveCurveToRelative(f, f2, f3, f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalState(int messageCode, String prefix) {
        // For example, prefix "step " and code 3 give "step 3".
        String message = new StringBuilder(prefix).append(messageCode).toString();
        throw new IllegalStateException(message);
    }

    public static void logExceptionToBuilder(Exception logError, StringBuilder messageBuilder, String tag, Exception exception) {
        // An exception without a message appends "null"; the combined text goes to q0.b along with
        // tag and exception.
        messageBuilder.append(logError.getMessage());
        com.mbridge.msdk.foundation.tools.q0.b(tag, messageBuilder.toString(), exception);
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        // For example, prefix "Bad value: " and value 5 give "Bad value: 5.".
        String message = new StringBuilder(prefix).append(value).append('.').toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwProtobufError(String message) {
        // sneakyThrow never returns, so the outer throw is never reached, and the exception leaves
        // this method whether or not its type is checked.
        throw sneakyThrow(new com.fyber.inneractive.sdk.protobuf.n1(message));
    }

    public static void throwRuntime(String message, Throwable exception) {
        throw new RuntimeException(message, exception);
    }

    @Override
    public String getFrameRateSetupInfo() {
        // Reads both static fields at call time, producing text such as "Frame rate setup:
        // frameRate = <rate>, allowFrameRateChange = true".
        StringBuilder stringBuilder = new StringBuilder("Frame rate setup: frameRate = ");
        stringBuilder.append(FrameRateConfig.frameRate);
        stringBuilder.append(", allowFrameRateChange = ");
        stringBuilder.append(Boolean.toString(FrameRateConfig.allowFrameRateChange));
        return stringBuilder.toString();
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        // Delegates to the static CacheKeyFactory.a with the same DataSpec.
        return CacheKeyFactory.a(dataSpec);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return PercentageRating.b(bundle);
    }

    @Override
    public Object get() {
        return "Request start";
    }

    /**
     * The cast and getClass only check the argument: a non-ActionHolder throws ClassCastException,
     * null throws NullPointerException, otherwise nothing happens.
     */
    @Override
    public void invoke(Object settings) {
        ((ActionHolder) settings).getClass();
    }

    // Rethrows the given throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves the cast to T unchecked at runtime, so any Throwable, checked or not, is
        // thrown unchanged.
        throw (T) thrown;
    }
}

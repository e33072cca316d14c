/*
 * Collects small static helpers for arithmetic, string building and throwing exceptions, plus an
 * instance that implements nine callback interfaces. Each interface method either forwards its
 * arguments to a single static library method or returns or does something fixed, so one object
 * can stand in wherever any of those callbacks is expected. The static helpers share no state and
 * can be called in any order.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.explorestack.protobuf.z;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CallbackAdapter6 implements ExtractorsFactory2,
        Provider3,
        ObjectConstructor,
        ListenerHolder.ListenerCallback,
        Consumer,
        Continuation,
        Id3Decoder.FramePredicate,
        Interpolator,
        Bundleable.Creator {
    /**
     * Adds offset to the Dp hash, then multiplies: a hash of 5 with offset 2 and multiplier 31
     * gives 217. Overflow wraps as in any int arithmetic.
     */
    public static int hashDp(float dp, int offset, int multiplier) {
        return (Dp.hashCode_impl(dp) + offset) * multiplier;
    }

    /**
     * Computes (value * factor + addend) * multiplier: 2, 3, 1, 31 gives (6 + 1) * 31 = 217. Int
     * overflow wraps silently.
     */
    public static int multiplyAddMultiply(int value, int factor, int addend, int multiplier) {
        return (value * factor + addend) * multiplier;
    }

    public static int rawStringSize(RawStringList list, int index, int extra) {
        return z.computeStringSizeNoTag(list.getRaw(index)) + extra;
    }

    /**
     * The prefix comes first even though it is the second parameter: concat(5, "n=") gives "n=5".
     * A null value is appended as "null", but a null prefix makes the StringBuilder constructor
     * throw.
     */
    public static String concat(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text after the call: "x="
     * with 1.5f and ';' returns "x=1.5;".
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    // Throws InterruptedException without declaring it.
    public static void throwInterrupted() {
        // The checked exception is caught and rethrown through sneakyThrow, whose generic cast is
        // erased, so it leaves this method as an undeclared InterruptedException.
        try {
            throw new InterruptedException();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The message is prefix, value and suffix in that order: "w=", 1.5f and "dp" give "w=1.5dp".
     * Calling toString on a String returns the same string.
     */
    public static void throwIllegalArgumentFloat(String prefix, float value, Object suffix) {
        String message = new StringBuilder(prefix).append(value).append(suffix).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentLong(String prefix, long value) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Appends text, then whatever StringFog.decrypt returns for the encrypted input and key, to
     * the caller's builder.
     */
    public static void appendDecrypted(StringBuilder builder, String text, String encrypted, String key) {
        builder.append(text);
        builder.append(StringFog.decrypt(encrypted, key));
    }

    public static void throwIllegalState(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Consumer role: calls drmKeysRestored on the event dispatcher it receives.
     */
    @Override
    public void accept(Object o) {
        ((DrmSessionEventListener.EventDispatcher) o).drmKeysRestored();
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.a();
    }

    /**
     * Each call returns a new one-element array holding a new PrimaryExtractor.
     */
    @Override
    public StreamExtractor[] createExtractors() {
        return new StreamExtractor[]{new PrimaryExtractor()};
    }

    /**
     * Frame-predicate role: passes the major version and four id values unchanged to
     * Mp3Extractor.b and returns its result.
     */
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return VideoSize.a(bundle);
    }

    /**
     * Supplier role: returns a constant message string, not a looked-up value.
     */
    @Override
    public Object get() {
        return "ColorSource don't found. Can't parse context color";
    }

    @Override
    public float getInterpolation(float fraction) {
        return Transition.e(fraction);
    }

    /**
     * Listener-callback role: only dereferences the listener, so a null listener throws
     * NullPointerException and nothing else happens.
     */
    @Override
    public void invoke(Object o) {
        ((PlaybackEventListener) o).getClass();
    }

    @Override
    public Object then(Task task) {
        return FcmBroadcastProcessor.d(task);
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged and the method never
     * returns normally. Its RuntimeException return type only lets callers write throw
     * sneakyThrow(...) so the line type-checks.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

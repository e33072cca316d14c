/*
 * Gathers single-method implementations and static helpers into one class. The instance methods
 * each satisfy one interface, mostly by returning a constant, delegating to one static call or
 * checking an argument, and one reads a secure system setting. The static helpers either build
 * strings from their arguments or throw exceptions whose messages are assembled from them.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;

import kotlinx.serialization.UnknownFieldException;

public final class UtilityAdapter implements ExtractorsFactory2,
        LogMessageSupplier, ObjectConstructor<Object>, ListenerHost.ListenerAction,
        Interpolator, Function, com.applovin.impl.sdk.m.d {

    @Override
    public StreamExtractor[] createExtractors() {
        // Builds a new array and a new ExtractorFactoryImpl on every call, so no two callers share
        // an instance.
        return new StreamExtractor[]{new ExtractorFactoryImpl()};
    }

    @Override
    public Object get() {
        return "Can't create ViewabilityTrackerParams";
    }

    /**
     * Casts to AnalyticsHost and calls getClass(), so a wrong type or null throws; there is no
     * other effect.
     */
    @Override
    public void invoke(Object obj) {
        ((AnalyticsHost) obj).getClass();
    }

    @Override
    public Object apply(Object obj) {
        com.applovin.impl.m5 m5Var = (com.applovin.impl.m5) obj;
        return com.applovin.impl.sdk.ad.b.p(m5Var);
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.p();
    }

    @Override
    public float getInterpolation(float input) {
        return Transition.a(input);
    }

    public static String concat(String left, String right) {
        return new StringBuilder(left).append(right).toString();
    }

    public static void throwUnknownField(int fieldId) {
        throw new UnknownFieldException(fieldId);
    }

    public static StringBuilder buildLabel(long seed, String prefix, String separator, String suffix) {
        // Appends in the order prefix, separator, suffix, then seed; for example, seed 7 with a, -
        // and b gives a-b7.
        return new StringBuilder(prefix)
                .append(separator)
                .append(suffix)
                .append(seed);
    }

    public static void throwIo(Object value, Object extra) throws IOException {
        // String concatenation renders null arguments as the text null, so a message is still
        // built for null input.
        throw new IOException("" + value + extra);
    }

    public static void throwPlayerError(String message) {
        try {
            // Thrown and caught at once so that sneakyThrow can rethrow it without a throws
            // clause; this method never returns normally.
            throw new com.fyber.inneractive.sdk.player.exoplayer2.r(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalChar(StringBuilder builder, int baseChar, int addedChar) {
        builder.append(baseChar);
        // baseChar is appended as its decimal number and addedChar as a character; for example, 65
        // and 66 append 65B.
        builder.append((char) addedChar);
        throw new IllegalArgumentException(builder.toString());
    }

    @Override
    public String a(ContentResolver contentResolver, String key) {
        // Returns the secure setting stored under key, or null when it is absent.
        return Settings.Secure.getString(contentResolver, key);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the unchecked cast lets any Throwable pass; the
        // return type exists only so callers can write throw.
        throw (T) thrown;
    }

}

/*
 * Gathers several small, unrelated interface implementations and static message and exception
 * helpers in one class with no fields. Each interface method does one thing: return a fixed error
 * message, construct an object through a library constructor helper, read a global setting, map an
 * interpolation input, build a one-element extractor array, or test five integer codes. The static
 * helpers build strings by concatenation, or throw exceptions built from them. With no state, any
 * instance behaves like any other.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.applovin.shadow.okio.Path;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.NoSuchElementException;

public final class GlobalSettingsAdapter implements Provider3, ObjectConstructor, SettingsAccess.SettingReader, Interpolator, ExtractorsFactory2, com.applovin.impl.sdk.m.d {
    @Override
    public Object get() {
        return "PlaceholderSource don't found. Can't create Image";
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.c();
    }

    @Override
    public String a(ContentResolver target, String message) {
        // Reads a device-wide setting by name; Settings.Global.getString returns null when the
        // setting is absent.
        return Settings.Global.getString(target, message);
    }

    @Override
    public float getInterpolation(float input) {
        return Transition.h(input);
    }

    @Override
    public StreamExtractor[] createExtractors() {
        // Builds a new array with a fresh extractor on each call, so callers never share extractor
        // state.
        return new StreamExtractor[]{new BasicStreamExtractor()};
    }

    public static String appendPath(Path path, String value) {
        // The value comes first and the path follows it, although the parameters are declared in
        // the opposite order.
        return new StringBuilder(value).append(path).toString();
    }

    public static void throwProtobufError() {
        try {
            // The exception is thrown and caught only to pass it through sneakyThrow, so a checked
            // exception can leave without a throws clause.
            throw new com.fyber.inneractive.sdk.protobuf.m1();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String concatFour(String location, String target, String value, String other) {
        return new StringBuilder(location).append(target).append(value).append(other).toString();
    }

    public static void throwIllegalState(Object value, String message, Object other, Object other2, Object other3) {
        // The message is built as the prefix, then value, other, other2 and other3; append(Object)
        // uses String.valueOf, so a null shows as null.
        throw new IllegalStateException(new StringBuilder(message).append(value).append(other).append(other2).append(other3).toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void appendWithLong(StringBuilder value, String rotation, long responseCode, String other) {
        value.append(rotation).append(responseCode).append(other);
    }

    @Override
    public boolean evaluate(int tag, int wrapper, int delegate, int index, int encoding) {
        // True only when wrapper, delegate and index equal the first triple and either encoding
        // equals its value or tag is 2, or when they equal the second triple and either encoding
        // equals that branch's value or tag is 2.
        return (wrapper == 67 && delegate == 79 && index == 77 && (encoding == 77 || tag == 2)) || (wrapper == 77 && delegate == 76 && index == 76 && (encoding == 84 || tag == 2));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so nothing is tested at runtime and the original
        // throwable propagates unchanged; the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}

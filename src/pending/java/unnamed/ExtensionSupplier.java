/*
 * Gathers static helpers that build messages with StringBuilder and then throw, report or
 * null-check, plus one-method implementations of several callback interfaces that wrap, cast or
 * return fixed values.
 */
package unnamed;

import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.android.gms.internal.ads.zzeh;

import java.lang.reflect.Constructor;

public final class ExtensionSupplier implements Provider3, ListenerHolder.ListenerCallback,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ListenerHolder.CompletionCallback {
    public static String appendInt(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * The int i only sizes the builder's initial capacity and never appears in the text; the
     * message reads "Source subfield " + i2 + " is present but null: " + obj.
     */
    public static void throwNullSubfield(int i, int i2, Object obj) {
        String sb = new StringBuilder(i).append((Object) "Source subfield ").append(i2)
                .append((Object) " is present but null: ").append(obj).toString();
        throw new IllegalStateException(sb);
    }

    /**
     * Appends str then i to the caller's builder, so sb keeps that text afterwards, and passes
     * str2 with the whole builder text to zzeh.zzc.
     */
    public static void appendAndReport(int i, String str, String str2, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        zzeh.zzc(str2, sb.toString());
    }

    public static void throwIllegalArgument(Object obj, String str, Object obj2, Object obj3, Object obj4) {
        String sb = new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString();
        throw new IllegalArgumentException(sb);
    }

    public static void throwIllegalState(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    /**
     * Each getClass call throws NullPointerException on null, checked left to right, so a null str
     * stops before str2 is looked at.
     */
    public static void requireNonNulls(String str, String str2, String str3) {
        str.getClass();
        str2.getClass();
        str3.getClass();
    }

    /**
     * Wraps the response in a new Result and hands it to obj, which must be a ResponseCallback.
     */
    @Override
    public void onComplete(Object obj, Response2 response) {
        ((ListenerRegistry.ResponseCallback) obj).onResult(new ListenerRegistry.Result(response));
    }

    @Override
    public Object get() {
        return "BackgroundSource don't found. Can't create Color";
    }

    @Override
    public Constructor getConstructor() {
        return DefaultExtractorsFactory.b();
    }

    /**
     * Only casts and null-checks the argument; nothing else happens.
     */
    @Override
    public void invoke(Object obj) {
        ((ActionHolder) obj).getClass();
    }
}

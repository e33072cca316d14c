/*
 * Combines three roles in one class. It is a Bundleable.Creator whose kind field chooses the type
 * rebuilt from a Bundle. It is a ListenerSet callback whose invoke only casts its argument. It
 * also offers static helpers that build strings from parts, throw fixed exception types, or
 * forward a built message to a logger or consumer.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.gms.internal.ads.zzfmq;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

import kotlin.KotlinNothingValueException;

import kotlinx.serialization.json.JsonElement;

public final class BundleableCreator implements Bundleable.Creator, ListenerSet.ListenerCallback {
    /**
     * Chooses the fromBundle branch: 1 restores a CueGroup, and any other value restores
     * TrackSelectionParameters.
     */
    public final int kind;

    /**
     * All four arguments are ignored and kind is fixed at 2, which fromBundle treats like any
     * value other than 1.
     */
    public BundleableCreator(ActionHolder.Entry entry, String text, long first, long second) {
        this.kind = 2;
    }

    /**
     * Appends to the caller's builder, so any earlier content stays in front; e.g. (5, "a=", ";")
     * on an empty builder returns "a=5;" and leaves the builder holding it.
     */
    public static String appendAndBuild(int value, String prefix, String suffix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * e.g. ("size ", 3, "x", 4, ')') returns "size 3x4)".
     */
    public static String concatInts(String prefix, int first, String separator, int second, char end) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(end).toString();
    }

    public static String concatLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static void throwNothingValue() {
        throw new KotlinNothingValueException();
    }

    public static void buildAndAccept(io.bidmachine.media3.common.a_2.a_3 builder, ValueConsumer consumer) {
        consumer.accept(new io.bidmachine.media3.common.a_2(builder));
    }

    /**
     * Builds, in the given builder, the simple name of type, then middle, then the simple name of
     * the element's class, then suffix, with names taken through KotlinClasses.of.
     */
    public static void appendTypeMismatch(Class type, StringBuilder builder, String middle, JsonElement element, String suffix) {
        builder.append(KotlinClasses.of(type).getSimpleName());
        builder.append(middle);
        builder.append(KotlinClasses.of(element.getClass()).getSimpleName());
        builder.append(suffix);
    }

    /**
     * Joins the three values by string conversion, so a null shows as "null", and then always
     * throws with the given cause.
     */
    public static void throwIllegalState(Object first, Object second, Object third, Throwable cause) {
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    public static void logWithPrefix(String prefix, com.inmobi.media.r3 value, com.inmobi.media.bm logger, String tag) {
        logger.c(tag, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The char is appended first, and then the builder's whole content is logged.
     */
    public static void appendAndLog(StringBuilder builder, char c, LogAspect aspect, LogSeverity severity, String tag) {
        builder.append(c);
        LogDispatcher.log(aspect, severity, tag, builder.toString());
    }

    public static void throwWrapped(Throwable cause) throws zzfmq {
        throw new zzfmq(cause);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                return CueGroup.a(bundle);
            default:
                return TrackSelectionParameters.fromBundle(bundle);
        }
    }

    @Override
    public void invoke(Object o) {
        ((ActionHolder) o).getClass();
    }

    /**
     * Any int is accepted; only 1 changes what fromBundle returns.
     */
    public BundleableCreator(int kind) {
        this.kind = kind;
    }
}

/*
 * Groups several single-method callback implementations and unrelated static helpers in one class.
 * The interface methods pass their arguments to a static call, return a constant or, in invoke(),
 * check the argument. Only invoke() reads kind, which the constructors set to 4, 5 or a value the
 * caller gives.
 */
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.gms.internal.ads.zzeh;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.util.List;

public final class MiscHelper implements Bundleable.Creator, ValueProvider, ObjectConstructor,
        ExtensionLoader.ConstructorSupplier, EventQueue.Event.Invoker,
        Id3Decoder.FramePredicate, PurchasesUpdatedListener {
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        com.inmobi.media.x30.b(billingResult, list);
    }

    /**
     * Maps a value from one scale to another: for value 5, origin 2, scale 3 and offset 1 the
     * result is (5 - 2) * 3 + 1 = 10.
     */
    public static double scaleAndOffset(double value, double origin, double scale, double offset) {
        return (value - origin) * scale + offset;
    }

    public static String concatWithLong(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    public static void preventInstantiation() {
        throw new AssertionError();
    }

    /**
     * capacity only sizes the builder at first and does not limit the message; the message is
     * prefix followed by value, passed along with tag.
     */
    public static void logFormatted(int capacity, int value, String prefix, String tag) {
        zzeh.zzc(tag, new StringBuilder(capacity).append(prefix).append(value).toString());
    }

    /**
     * The caller's builder keeps the appended object after the throw, and the exception message is
     * its full contents.
     */
    public static void throwWithBuilder(StringBuilder stringBuilder, Object object) {
        stringBuilder.append(object);
        String message = stringBuilder.toString();
        throw new IllegalStateException(message);
    }

    public static void rethrowAsIllegalState(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    // Selects which callback behaviour this instance provides.
    public final int kind;

    public MiscHelper(ActionHolder.Builder builder, Settings3 settings3, MediaChunkInfo mediaChunkInfo) {
       this.kind = 5;
    }

    public MiscHelper(int i) {
       this.kind = i;
    }

    @Override
    public Object construct() {
       return ConstructorConstructor.b();
    }

    public MiscHelper(ActionHolder.Builder builder, Exception exc) {
       this.kind = 4;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return AdPlaybackState.a(bundle);
    }

    @Override
    public Object get() {
        return "BackgroundSource don't found. Can't create Image";
    }

    @Override
    public void invoke(Object o) {
        ActionHolder holder = (ActionHolder) o;
        switch (this.kind) {
            case 4:
                holder.getClass();
                return;
            default:
                holder.getClass();
                return;
        }
    }

    /**
     * Loads the class by name, rejects it with a ClassCastException unless it is an Extractor
     * subclass, and asks for its public no-argument constructor, since a null parameter-type array
     * means no parameters.
     */
    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("io.bidmachine.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class)
                .getConstructor(null);
    }
}

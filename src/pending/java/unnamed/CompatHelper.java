/*
 * Gathers unrelated small static helpers and one multi-interface object whose get and invoke
 * results depend on an int kind. Each static helper wraps one library call, appends and logs, or
 * throws. No state is shared except SEQUENCE_VALUES, which only copyPrefix reads. The accept,
 * apply and fromBundle methods ignore kind and forward to one fixed call each.
 */
package unnamed;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.work.impl.model.WorkSpec;

import com.explorestack.protobuf.CodedOutputStream;
import com.explorestack.protobuf.StringValue;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.measurement.internal.zzic;
import com.ironsource.mediationsdk.logger.IronLog;
import com.meltatia.webview.WebView;

import io.bidmachine.AdRequest;

import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class CompatHelper implements Provider3, ListenerHolder.ListenerCallback, Bundleable.Creator, ValueAcceptor, Function {
    /**
     * Holds 1 through 26 in order, so copyPrefix(n) returns the first n positive integers.
     */
    public static final int[] SEQUENCE_VALUES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
            20, 21, 22, 23, 24, 25, 26};
    public final int kind;

    public CompatHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Maps 1 to expand, 2 to collapse and 3 to visual_diff; any other action throws
     * NullPointerException through throw null.
     */
    public static String getActionName(int action) {
        if (action != 1) {
            if (action != 2) {
                if (action != 3) {
                    throw null;
                }
                return "visual_diff";
            }
            return "collapse";
        }
        return "expand";
    }

    public static int sumSize(Integer num, int size) {
        return CodedOutputStream.m(num) + size;
    }

    /**
     * Sets the named boolean in elements, then returns the properties of inspectorInfo, which need
     * not be the same sequence.
     */
    public static ValueElementSequence setInspectorProperty(boolean bl, ValueElementSequence elements, String string, InspectorInfo inspectorInfo) {
        elements.set(string, bl);
        return inspectorInfo.getProperties();
    }

    /**
     * Stores entry under string in the map and returns a new entry built from string2 and code;
     * the new entry is not put in the map.
     */
    public static NamedEntry putAndCreate(WebView.d map, String string, NamedEntry entry, String string2, int code) {
        map.put(string, entry);
        return new NamedEntry(string2, code);
    }

    /**
     * Starts a builder from the first value, merges the second over it, and uses buildPartial so
     * no initialization check runs.
     */
    public static StringValue mergeStringValues(StringValue stringValue, StringValue stringValue2) {
        return StringValue.newBuilder(stringValue).mergeFrom(stringValue2).buildPartial();
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void logNetworkEvent(zzic measurement, String string) {
        measurement.zzaV().zzb().zza(string);
    }

    public static void throwArrayIndex(String string) {
        throw new ArrayIndexOutOfBoundsException(string);
    }

    public static void logVerbose(StringBuilder stringBuilder, String string, String string2, IronLog ironLog) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        ironLog.verbose(stringBuilder.toString());
    }

    /**
     * Rejects zero with a NullPointerException through throw null; negatives are not checked, so
     * -1 yields -2.
     */
    public static int decrement(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /**
     * length must be 0 to 26: a larger value makes arraycopy throw ArrayIndexOutOfBoundsException,
     * and a negative one makes the allocation throw NegativeArraySizeException. Example:
     * copyPrefix(3) returns {1, 2, 3}.
     */
    public static int[] copyPrefix(int length) {
        int[] copy = new int[length];
        System.arraycopy(SEQUENCE_VALUES, 0, copy, 0, length);
        return copy;
    }

    /**
     * The argument must be an ExecutorService; shutdown lets already submitted tasks finish but
     * accepts no new ones.
     */
    @Override
    public void accept(Object object) {
        ((ExecutorService) object).shutdown();
    }

    @Override
    public Object apply(Object object) {
        return WorkSpec.a((List) object);
    }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        return DefaultTrackSelector.Parameters.a(bundle);
    }

    /**
     * Only kind 2 returns AdRequest.c(); every other kind returns the fixed resource-source
     * message string.
     */
    @Override
    public Object get() {
        Object object;
        switch (this.kind) {
            default: {
                object = "ResourceSource don't found. Set one of: base64, url, payload";
                break;
            }
            case 2: {
                object = AdRequest.c();
                break;
            }
        }
        return object;
    }

    /**
     * Both branches only null-check the holder through getClass, so every kind behaves the same: a
     * null argument throws NullPointerException.
     */
    @Override
    public void invoke(Object object) {
        int kind = this.kind;
        ActionHolder holder = (ActionHolder) object;
        switch (kind) {
            case 7: {
                holder.getClass();
                return;
            }
            default: {
                holder.getClass();
                return;
            }
        }
    }

    /**
     * Keeps only kind; descriptor and payload are not stored.
     */
    public CompatHelper(ActionHolder.Descriptor descriptor, EventPayload payload, int kind) {
        this.kind = kind;
    }
}

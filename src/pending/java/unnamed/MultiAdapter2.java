/*
 * Bundles several single-method interface implementations plus static helpers that build messages
 * and throw. Only apply reads the type code; every other callback acts the same for each instance.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.appsflyer.internal.AFe1iSDK;
import com.appsflyer.internal.AFf1sSDK;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import io.bidmachine.Function;
import io.bidmachine.LabelData;

import java.util.List;
import java.util.Map;

public final class MultiAdapter2 implements ComponentRegistrarProcessor, ListenerHolder.ListenerCallback, Consumer,
        Function, AFe1iSDK, androidx.arch.core.util.Function {
    /**
     * Set to 1 by the ActionHolder.Entry constructor, which ignores its arguments, or to any value
     * by the int constructor.
     */
    public final int type;

    public MultiAdapter2(ActionHolder.Entry entry, int i, long l) {
        type = 1;
    }

    public static StringBuilder appendTriple(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    /**
     * i is only the builder's capacity; i2 and i3 are appended with no separator, so i2 5 and i3 3
     * yield "Length too large: 53".
     */
    public static void throwLengthTooLarge(int i, int i2, int i3) {
        String sb = new StringBuilder(i).append((Object) "Length too large: ").append(i2).append(i3).toString();
        throw new IllegalArgumentException(sb);
    }

    public static void appendParts(int i, String str, String str2, String str3, StringBuilder sb) {
        sb.append(str);
        sb.append(str2);
        sb.append(i);
        sb.append(str3);
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    /**
     * String.format runs first, so a pattern needing more arguments than objArr holds throws a
     * format exception instead of the index one.
     */
    public static void throwIndexOutOfBounds(String str, Object[] objArr) {
        String format = String.format(str, objArr);
        throw new ArrayIndexOutOfBoundsException(format);
    }

    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
    }

    @Override
    public Object apply(Object obj) {
        // Type 4 fails on null, then returns the argument only when it is LabelData and null
        // otherwise; every other type casts to com.applovin.impl.m5 and delegates.
        switch (type) {
            case 4:
                obj.getClass();
                if (obj instanceof LabelData) {
                    return (LabelData) obj;
                }
                return null;
            default:
                return com.applovin.impl.o3.h((com.applovin.impl.m5) obj);
        }
    }

    @Override
    public Map fetch(Uri uri) {
        return AFf1sSDK.a(uri);
    }

    @Override
    public void invoke(Object obj) {
        ((ActionHolder) obj).getClass();
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    public MultiAdapter2(int i) {
        type = i;
    }
}

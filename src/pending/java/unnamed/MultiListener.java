/*
 * One class serves five callback interfaces and also holds static arithmetic, string-building and
 * throwing helpers. Only get() and invoke() read type; accept and getInterpolation behave the same
 * for every instance. The constructors fix type: the int one stores its argument, and the
 * ActionHolder.Entry ones always set 2 or 3.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.internal.play_billing.zzfx;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;

import java.util.List;

public final class MultiListener implements Provider3, ListenerHolder.ListenerCallback, Consumer, ListenerSet.Event, Interpolator {
    public final int type;

    public MultiListener(int i) {
        this.type = i;
    }

    // The entry only selects the variant; it is not stored.
    public MultiListener(ActionHolder.Entry entry, int i) {
        this.type = 2;
    }

    /**
     * The boolean only selects this constructor; it is not stored, and type is always 3.
     */
    public MultiListener(ActionHolder.Entry entry, boolean z) {
        this.type = 3;
    }

    /**
     * For example (1, 2, 3, 20) gives 20 - (1 + 2) * 3 = 11; int overflow wraps.
     */
    public static int subtractScaledSum(int i, int i1, int i2, int i3) {
        return i3 - (i + i1) * i2;
    }

    /**
     * Appends s, l and s1 to the caller's builder, which stays changed, and returns its whole
     * contents.
     */
    public static String buildWithLong(StringBuilder builder, String s, long l, String s1) {
        builder.append(s);
        builder.append(l);
        builder.append(s1);
        return builder.toString();
    }

    public static String buildWithBoolean(StringBuilder builder, boolean z, String s) {
        builder.append(z);
        builder.append(s);
        return builder.toString();
    }

    /**
     * The message is s followed by i; ("bad index ", 5) gives "bad index 5".
     */
    public static void throwIllegalArgument(int i, String s) {
        String message = new StringBuilder(s).append(i).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns nothing; the caller reads the result from its own builder.
     */
    public static void appendLogAspect(String s, String s1, StringBuilder builder, String s2, LogAspect aspect) {
        builder.append(s.concat(s1));
        builder.append(s2);
        builder.append(aspect);
    }

    /**
     * Adds whatever zzfx.zzy computes for i to the three other ints.
     */
    public static int sizeWithTag(int i, int i1, int i2, int i3) {
        return zzfx.zzy(i) + i1 + i2 + i3;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override // unnamed.Provider3
    public Object get() {
        int i = this.type;
        // Type 0 returns the color message; any non-zero type returns the platform-data message.
        if (i != 0) {
            List list = PlatformDataRegistry.entries;
            return "Access to platform data before init";
        }
        return "ColorSource don't found. Can't parse color";
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return Transition.g(f);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Types 2 and 3 only check that obj is a non-null ActionHolder; every other type calls
        // onSeekProcessed on a Player.Listener.
        switch (this.type) {
            case 2:
                ((ActionHolder) obj).getClass();
                return;
            case 3:
                ((ActionHolder) obj).getClass();
                return;
            default:
                ((Player.Listener) obj).onSeekProcessed();
                return;
        }
    }
}

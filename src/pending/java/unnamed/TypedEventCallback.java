/*
 * Holds a mode and two arguments and serves either as a Gson object constructor or as a
 * listener-set event for two player analytics libraries. construct ignores mode; invoke uses it to
 * pick which library's collector delivers the event time and device info to the listener.
 */
package unnamed;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class TypedEventCallback
        implements ObjectConstructor,
        ListenerSet.Event,
        com.google.android.exoplayer2.util.ListenerSet.Event {
    /**
     * Read only by invoke: 1 selects the androidx.media3 collector, any other value the exoplayer2
     * one.
     */
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;

    public TypedEventCallback(int mode, Object firstArg, Object secondArg) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.g((InstanceCreator) firstArg, (Type) secondArg);}

    /**
     * Both stored arguments and the listener must come from the same library as the chosen branch,
     * or the casts throw ClassCastException.
     */
    @Override
    public void invoke(Object analyticsListener) {switch (mode){default: com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.F((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) firstArg, (com.google.android.exoplayer2.DeviceInfo) secondArg, (com.google.android.exoplayer2.analytics.AnalyticsListener) analyticsListener);
        break;
            case 1:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) firstArg, (DeviceInfo) secondArg, (androidx.media3.exoplayer.analytics.AnalyticsListener) analyticsListener);
                break;
        }
    }
}

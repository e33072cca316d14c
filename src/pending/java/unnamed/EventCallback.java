/*
 * Stores a type and two arguments and forwards them to fixed static methods. apply and get ignore
 * type; only the ListenerSet event branches on it. first and second must be of the classes the
 * called method casts them to, or a ClassCastException follows.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.arch.core.util.Function;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import io.bidmachine.AdRequest;
import io.bidmachine.NetworkConfig;

public final class EventCallback implements Provider3, ListenerSet.Event, Function {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Unlike the one-target callbacks, this constructor takes type first and then both arguments.
     */
    public EventCallback(int i, Object first, Object second) {
        this.type = i;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b.z((com.applovin.impl.sdk.ad.b) this.first, (MotionEvent) this.second, (com.applovin.impl.m5) obj);
    }

    @Override // unnamed.Provider3
    public Object get() {
        return AdRequest.l((NetworkConfig) this.first, (String) this.second);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Type 1 treats second as an Exception; every other type, including 0, treats it as a
        // VideoSize, so a wrong pairing throws ClassCastException.
        switch (this.type) {
            case 1:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) this.first, (Exception) this.second, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) this.first, (VideoSize) this.second, (AnalyticsListener) obj);
                return;
        }
    }
}

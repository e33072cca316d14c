/*
 * Holds one type code and two payload objects and uses them to serve four callback interfaces. The
 * ListenerSet event interfaces of the media3 and ExoPlayer 2 libraries share invoke, which uses
 * the type to pick an analytics collector callback and passes it both payloads and the listener.
 * The consent-form failure callback and process ignore the type and read the payloads directly.
 * The payload classes must match the interface the object is used through, or a cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.koushikdutta.quack.JavaObject;
import com.koushikdutta.quack.MemoizeFunc;

import java.lang.reflect.Method;

public final class DispatchingEvent implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event, MemoizeFunc, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int type;
    public final Object first;
    public final Object second;

    public DispatchingEvent(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object listener) {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        // Type 0 pairs player commands with a media3 listener, type 1 pairs a playback exception
        // with an ExoPlayer 2 listener, and every other value pairs track selection parameters
        // with a media3 listener.
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) first, (Player.Commands) second, (AnalyticsListener) listener);
                return;
            case 1:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.o0((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) first,
                        (PlaybackException) second, (com.google.android.exoplayer2.analytics.AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) first, (TrackSelectionParameters) second, (AnalyticsListener) listener);
                return;
        }
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // Here first and second must be the classes this static call expects, and the form error
        // is passed along unchanged.
        com.applovin.impl.privacy.cmp.a_2.a((com.applovin.impl.privacy.cmp.a_2) this.first,
                (com.applovin.impl.privacy.cmp.a_2.a_3) this.second, formError);
    }

    @Override
    public Object process() {
        // first must be a Method array and second a String, whatever the type.
        return JavaObject.d((Method[]) this.first, (String) this.second);
    }
}

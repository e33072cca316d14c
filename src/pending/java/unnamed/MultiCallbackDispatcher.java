/*
 * One object that implements five callback interfaces, with each method casting the shared value
 * to the type it needs. logEvent and onApplyWindowInsets ignore kind and delegate to static calls.
 * get builds a value or a log message according to kind. invoke delivers either a player state or,
 * for kind 3, a playback error to a listener. get and invoke read the same kind field.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.BidToken;
import io.bidmachine.media3.common.PlaybackException;

public final class MultiCallbackDispatcher implements Provider3, AnalyticsEventLogger, ListenerHolder.ListenerCallback, ListenerSet.Event, OnApplyWindowInsetsListener {

    public final Object value;
    public final int kind;

    public MultiCallbackDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    /**
     * Fixes kind at 3 so that invoke reports the exception to an ActionHolder listener.
     */
    public MultiCallbackDispatcher(ActionHolder.Event event, PlaybackException exception) {
        this.kind = 3;
        this.value = exception;
    }

    @Override
    public final void logEvent(String str, Bundle bundle) {
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.value, str, bundle);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return com.vungle.ads.internal.ui.l.a((com.vungle.ads.internal.ui.l) this.value, view, windowInsetsCompat);
    }

    @Override
    public final Object get() {
        // Kind 0 expects an AdResponse, 2 a String and 5 a GamWaterfallLoader; any other kind
        // expects a BidToken, whose id is appended to the expiry message.
        return switch (this.kind) {
            case 0 -> AdResponseAdProcessCallback.e((AdResponse) this.value);
            case 2 -> BidMachine.a((String) this.value);
            case 5 -> {
                GamWaterfallLoader loader = (GamWaterfallLoader) this.value;
                AdsFormat format = loader.format;
                String waterfallId = loader.waterfallId;
                int size = loader.pending.size();
                // The pending size is read at call time. For example, waterfallId w1 with 3
                // pending entries gives "(FORMAT) Polling started (waterfallId - w1, ad unit count
                // - 3)", where FORMAT is the format's string form.
                yield "(" + format + ") Polling started (waterfallId - " + waterfallId + ", ad unit count - " + size + ")";
            }
            default -> UtilityAdapter.concat("BidToken expired - ", ((BidToken) this.value).getId());
        };
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 3 expects an ActionHolder listener; every other kind passes the state and the
        // listener to SimpleBasePlayer.e.
        switch (this.kind) {
            case 3 -> {
                PlaybackException exception = (PlaybackException) value;
                ((ActionHolder) listener).onPlayerError(exception);
            }
            default -> SimpleBasePlayer.e((SimpleBasePlayer.State) this.value, (Player.Listener) listener);
        }
    }
}

/*
 * Runnable that holds a kind code and two objects. When run, it casts both objects and passes them
 * to one of six callbacks picked by kind. Kinds 0 to 4 each pick a fixed call: ironSource banner,
 * coroutines HandlerContext, playback metrics, AdMob paid event and ironSource error handling.
 * Every other kind goes to an AppLovin display listener.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.google.android.gms.ads.AdValue;
import com.ironsource.Ha;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

public final class CallbackRunner implements Runnable {
    public final int kind;

    public final Object target;

    public final Object payload;

    public CallbackRunner(int kind, Object target, Object payload) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                Ha.d((Ha) target, (LevelPlayBannerAdViewListener) payload);
                break;
            case 1:
                HandlerContext.a((CancellableContinuation) target, (HandlerContext) payload);
                break;
            // The target must expose a playback session, and the payload metrics are reported to
            // it as they are.
            case 2:
                ((MetricsSessionHolder) target).playbackSession.reportPlaybackMetrics((PlaybackMetrics) payload);
                break;
            // The AdMob AdValue is converted to a revenue object before the listener receives it.
            case 3:
                ((AdMobRevenueBridge.PaidEventHandler) target).listener.onPaidEvent(AdValueMapper.toRevenue((AdValue) payload));
                break;
            case 4:
                com.ironsource.m6.V((Throwable) target, (com.ironsource.m6) payload);
                break;
            // Every kind above 4, and any negative kind, ends here, so the target and payload must
            // then fit the AppLovin types or the casts throw.
            default:
                com.applovin.impl.x2.t((AppLovinAdDisplayListener) target, (AppLovinAd) payload);
                break;
        }
    }
}

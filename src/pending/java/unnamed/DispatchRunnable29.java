/*
 * A Runnable that packs eleven deferred actions into one class. The opcode picks the action, and
 * the stored target is cast to that action's type when the runnable runs. Most branches only pass
 * the target to a static method, but branches 3 and 6 do their work here. Opcodes 10 and above,
 * and negative opcodes, go to the default branch.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.room.MultiInstanceInvalidationClient;

import com.appsflyer.internal.AFa1tSDK;
import com.iab.omid.library.appodeal.adsession.media.MediaEvents;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAds;
import com.weldedor.android.xmediator.unityproxy.fullscreen.InterstitialAdsProxy;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable29 implements Runnable {
    public final int opcode;
    public final Object target;

    public DispatchRunnable29(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                ContentLoadingProgressBar.a((ContentLoadingProgressBar) this.target);
                return;
            case 1:
                InterstitialAdsProxy.c((Function0) this.target);
                return;
            case 2:
                MultiInstanceInvalidationClient.b((MultiInstanceInvalidationClient) this.target);
                return;
            case 3: {
                // Any Throwable from pausing or logging is caught and logged, so errors from those
                // steps do not escape this branch.
                BaseVideoAdEvents vastVideoAdEvents = (VastVideoAdEvents) this.target;
                try {
                    MediaEvents mediaEvents = vastVideoAdEvents.mediaEvents;
                    // Without media events, nothing is paused or logged.
                    if (mediaEvents != null) {
                        mediaEvents.pause();
                        LogRouter.logTagged(vastVideoAdEvents.tag, "onMediaPaused");
                    }
                } catch (Throwable th) {
                    LogRouter.logException(th);
                }
                return;
            }
            case 4:
                UnityAds.f((IUnityAdsTokenListener) this.target);
                return;
            case 5:
                AFa1tSDK.d((AFa1tSDK) this.target);
                return;
            case 6: {
                VisibilityTracker.Listener listener = ((VisibilityTracker) this.target).listener;
                // With no listener, the visibility change is not reported.
                if (listener != null) {
                    // The listener must be a BannerHolder.VisibilityCallback; its owner is the
                    // banner whose visibility is updated.
                    BannerHolder bannerHolder = ((BannerHolder.VisibilityCallback) listener).owner;
                    // The presenter is notified only when setVisible(true) returns true.
                    if (bannerHolder.visibility.setVisible(true)) {
                        bannerHolder.presenter.onVisible(bannerHolder);
                    }
                }
                return;
            }
            case 7:
                com.applovin.impl.f2.H((com.applovin.impl.f2) this.target);
                return;
            case 8:
                com.vungle.ads.internal.executor.j.a((com.vungle.ads.internal.executor.j) this.target);
                return;
            case 9:
                com.ironsource.m6.T((com.ironsource.m6) this.target);
                return;
            default:
                com.inmobi.media.r3.b((com.inmobi.media.r3) this.target);
                return;
        }
    }
}

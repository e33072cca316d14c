/*
 * Runnable whose type code picks which UI or SDK action runs on the stored target, letting many
 * posted actions share one class. Most cases pass the target to a static method. Case 2 reports a
 * video midpoint, and case 5 schedules a zoom step on a WebView.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.material.search.SearchView;
import com.iab.omid.library.appodeal.adsession.media.MediaEvents;
import com.ironsource.Ge;
import com.ironsource.Ha;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.meltatia.webview.WebView;

public final class UiEventRunnable implements Runnable {
    public final int type;
    public final Object target;

    public UiEventRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                Ge.g((IronSourceError) obj);
                return;
            case 1:
                Ha.n((Ha) obj);
                return;
            case 2:
                // The target must be a VastVideoAdEvents. If mediaEvents is null this case does
                // nothing. Any throwable from the midpoint call or the logging is logged and not
                // rethrown.
                MediaEventsTracker vastVideoAdEvents = (VastVideoAdEvents) obj;
                try {
                    MediaEvents mediaEvents = vastVideoAdEvents.mediaEvents;
                    if (mediaEvents != null) {
                        mediaEvents.midpoint();
                        // The log entry is written only after midpoint returns normally.
                        LogRouter.logTagged(vastVideoAdEvents.tag, "onMediaMidpoint");
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    LogRouter.logException(th);
                    return;
                }
            case 3:
                ProfileInstallerInitializer.a((Context) obj);
                return;
            case 4:
                SearchView.e((SearchView) obj);
                return;
            case 5:
                WebView webView = (WebView) obj;
                // The new zoom value is the view's G plus 0.1f, passed with true. For example, G
                // of 1.0f gives 1.1f.
                WebView.g(new WebViewZoomTask(webView, webView.G + 0.1f, true));
                return;
            case 6:
                io.didomi.sdk.notice.ctv.a_2.b((ConstraintLayout) obj);
                return;
            case 7:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.b.c((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.b) obj);
                return;
            case 8:
                com.applovin.impl.f2.F((com.applovin.impl.f2) obj);
                return;
            case 9:
                com.ironsource.m6.Q((com.ironsource.m6) obj);
                return;
            // Type 10, and any code not listed above, lands here.
            default:
                com.chartboost.sdk.impl.zg.a((com.chartboost.sdk.impl.zg) obj);
                return;
        }
    }
}

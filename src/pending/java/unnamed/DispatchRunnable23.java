/*
 * Defers one action on one object: the object and a mode number are fixed at construction, and
 * each run casts the object to the type that mode expects and hands it to a single call. Because
 * both fields are final, an instance repeats the same action every time it runs, so it can be
 * posted or scheduled more than once.
 */
package unnamed;

import android.content.Context;

import androidx.core.widget.ContentLoadingProgressBar;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.i1;
import com.ironsource.W2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.meltatia.webview.WebView;

import io.bidmachine.media3.exoplayer.dash.DashMediaSource;
import io.didomi.sdk.bj$d;

public final class DispatchRunnable23 implements Runnable {
    /**
     * Selects the branch in run; it is never checked against the target, so a target of the wrong
     * type only fails, with ClassCastException, when run executes.
     */
    public final int mode;
    public final Object target;

    /**
     * The argument order is target first, then mode, the reverse of the field order.
     */
    public DispatchRunnable23(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode picks the action and fixes the type target must have. Modes 0 to 15 are explicit,
        // and any other value runs the last branch.
        switch (mode) {
            case 0:
                ContentLoadingProgressBar.d((ContentLoadingProgressBar) target);
                return;
            case 1:
                ((DashMediaSource) target).v(false);
                return;
            case 2:
                ((VideoSurfaceManager.FormatHolder) target).surfaceManager.mode.b();
                return;
            case 3:
                LevelPlayNativeAd.c((LevelPlayNativeAd) target);
                return;
            case 4:
                MessagingServiceImpl.d((CommunicatorMessageImpl) target);
                return;
            case 5:
                MraidController m = (MraidController) target;
                MraidWebView webView = m.webView;
                // ViewRemover.g receives the web view before destroy is called; destroy stays
                // last.
                ViewRemover.g(webView);
                webView.destroy();
                return;
            case 6:
                W2.g((W2) target);
                return;
            case 7:
                WebView view = (WebView) target;
                // Subtracts 0.1 from view.G with a floor of 0.1: 1.0 gives 0.9, and 0.15 gives 0.1
                // rather than 0.05.
                float zoom = Math.max(view.G - 0.1f, 0.1f);
                WebView.g(new WebViewZoomAction(view, zoom, true));
                return;
            case 8:
                com.ironsource.ae.k((com.ironsource.ae) target);
                return;
            case 9:
                bj$d.b((io.didomi.sdk.bj) target);
                return;
            case 10:
                com.moloco.sdk.acm.eventprocessing.m.b((com.moloco.sdk.acm.eventprocessing.m) target);
                return;
            case 11:
                com.inmobi.media.d70.b((com.inmobi.media.d70) target);
                return;
            case 12:
                MraidContainer mraidContainer = (MraidContainer) target;
                // getClass throws NullPointerException here if target is null, before
                // removeAllViews runs.
                mraidContainer.getClass();
                mraidContainer.removeAllViews();
                return;
            case 13:
                com.applovin.impl.f2.J((com.applovin.impl.f2) target);
                return;
            case 14:
                // The cast is to the Context base type, so any Context subclass is accepted here.
                i1.c((Context) target);
                return;
            case 15:
                com.applovin.impl.k4.b((com.applovin.impl.k4) target);
                return;
            // Negative modes and modes above 15 also land here and need a target of this type.
            default:
                com.inmobi.media.r3.c((com.inmobi.media.r3) target);
        }
    }

}

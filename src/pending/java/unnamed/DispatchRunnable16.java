/*
 * Defers one of twelve actions until run is called, choosing it by the integer kind given at
 * construction and casting the stored payload to the type that action needs. Most branches hand
 * the payload to a static helper; others call a method on it directly, such as notifying an ad
 * listener of expiry or clearing a web view's history. A payload whose type does not match its
 * kind fails with ClassCastException only when run executes, not at construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.room.AutoCloser;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.inmobi.media.p6;
import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.TJUser;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.meltatia.webview.WebView;

/** Runs one of several deferred actions on its payload, selected by kind. */
public final class DispatchRunnable16 implements Runnable {
    public final int kind;
    public final Object payload;

    /**
     * The session argument is unused; this form always wraps a PendingAction with kind 6, so run
     * calls its execute method.
     */
    public DispatchRunnable16(ActionHost.Session ignored, PendingAction action) {
        this.kind = 6;
        this.payload = action;
    }

    public DispatchRunnable16(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdContainerView adContainerView = (AdContainerView) payload;
                AdListener2 adListener = adContainerView.adListener;
                // The listener may be unset, and in that case the expiry goes unreported.
                if (adListener != null) {
                    adListener.onAdExpired(adContainerView);
                }
                break;
            case 1:
                AutoCloser.a((AutoCloser) payload);
                break;
            case 2:
                CarouselLayoutManager.a((CarouselLayoutManager) payload);
                break;
            case 3:
                ComponentActivity.c((ComponentActivity) payload);
                break;
            case 4:
                ((io.bidmachine.media3.ui.b) payload).e(false);
                break;
            case 5:
                DelayMetCommandHandler.b((DelayMetCommandHandler) payload);
                break;
            case 6:
                ((PendingAction) payload).execute();
                break;
            case 7:
                TJUser.a((TJSetUserIDListener) payload);
                break;
            case 8:
                UnityAdsImplementation.c((IUnityAdsInitializationListener) payload);
                break;
            case 9:
                ((WebView) payload).M.clearHistory();
                break;
            case 10:
                com.ironsource.m6.P((com.ironsource.m6) payload);
                break;
            // Any kind outside 0 to 10 lands here and needs a p6 payload.
            default:
                p6.d((p6) payload);
                break;
        }
    }
}

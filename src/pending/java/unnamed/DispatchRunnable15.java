/*
 * Runnable that carries out one of seven deferred actions on its target, chosen by kind, mostly by
 * handing the target to a static helper of the class it is cast to. Kinds 0 to 5 are explicit and
 * any other value takes the default case, so target must have the type that kind's case casts to
 * or run throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import io.bidmachine.AdRequest;
import io.didomi.sdk.view.mobile.DidomiToggle;

public final class DispatchRunnable15 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable15(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AdRequest.d((Context) this.target);
                return;
            case 1:
                AdDisplayAdapter adDisplayAdapter = (AdDisplayAdapter) this.target;
                // The banner is destroyed and any failure logged, and adObject is cleared
                // afterward either way so a later run does not destroy it a second time.
                try {
                    MraidBannerView mraidBannerView = adDisplayAdapter.adObject;
                    if (mraidBannerView != null) {
                        mraidBannerView.destroy();
                    }
                } catch (Throwable th) {
                    LogRouter.logError(th);
                }
                adDisplayAdapter.adObject = null;
                return;
            case 2:
                ((com.mbridge.msdk.config.component.common.network.d) this.target).b();
                return;
            case 3:
                PreloadMediaSource.b((PreloadMediaSource) this.target);
                return;
            case 4:
                io.didomi.sdk.cd.e((View) this.target);
                return;
            case 5:
                io.didomi.sdk.hi.d((DidomiToggle) this.target);
                return;
            default:
                com.applovin.impl.q4.u((com.applovin.impl.q4) this.target);
                return;
        }
    }
}

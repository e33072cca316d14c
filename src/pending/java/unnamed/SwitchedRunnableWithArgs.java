/*
 * Runs one of five deferred calls, picked by switching_field, each passing first and second to a
 * static helper after casting them to the types it expects; a mismatch fails with
 * ClassCastException when run.
 */
package unnamed;

import android.webkit.WebView;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.google.common.util.concurrent.SettableFuture;
import com.unity3d.mediation.LevelPlayAdError;

public final class SwitchedRunnableWithArgs implements Runnable {
    public final Object second;
    public final Object first;
    public final int switching_field;

    /**
     * Argument order is index, first, second, matching the fields each branch reads.
     */
    public SwitchedRunnableWithArgs(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                // Indices 0 and 1 call media3 helpers, with the observer or the license helper as
                // first.
                NetworkTypeObserver.a((NetworkTypeObserver) this.first, (NetworkTypeObserver.Listener) this.second);
                return;
            case 1:
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.first, (SettableFuture) this.second);
                return;
            case 2:
                com.ironsource.mb.i((com.ironsource.mb) this.first, (LevelPlayAdError) this.second);
                return;
            case 3:
                com.applovin.impl.r8.d((com.applovin.impl.r8) this.first, (WebView) this.second);
                return;
            // Any index other than 0 to 3 lands here; first must be the bid-token listener and
            // second a String.
            default:
                com.applovin.impl.x2.x((AppLovinBidTokenCollectionListener) this.first, (String) this.second);
                return;
        }
    }
}

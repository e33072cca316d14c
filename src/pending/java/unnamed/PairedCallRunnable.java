/*
 * Runnable that defers one of six two-argument calls, chosen by the kind given at construction.
 * run() casts first and second to the types that branch needs. Kinds 1 and 4 do their work here: a
 * network event is passed to the reporter's listener, and an ad value is converted to an estimated
 * price before it reaches the price callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.metrics.NetworkEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.ads.AdValue;
import com.google.common.util.concurrent.ListenableFuture;

public final class PairedCallRunnable implements Runnable {
    /**
     * First and second must match the casts of the chosen branch, or run() throws
     * ClassCastException.
     */
    public final Object first;
    /**
     * Any value outside 0 to 4 runs the default branch.
     */
    public final int kind;
    public final Object second;

    public PairedCallRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (kind) {
            case 0:
                ConstraintTrackingWorker.b((ConstraintTrackingWorker) firstArg, (ListenableFuture) secondArg);
                return;
            case 1:
                NetworkEventReporter reporter = (NetworkEventReporter) firstArg;
                NetworkEvent event = (NetworkEvent) secondArg;
                reporter.listener.reportNetworkEvent(event);
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher.g((VideoRendererEventListener.EventDispatcher) firstArg, (DecoderCounters) secondArg);
                return;
            case 3:
                com.mbridge.msdk.config.dynamic.utils.image.b.c((Bitmap) firstArg, (ImageView) secondArg);
                return;
            case 4:
                GoogleAdsAdapter.PriceCallback priceCallback = (GoogleAdsAdapter.PriceCallback) firstArg;
                AdValue adValue = (AdValue) secondArg;
                // The price is derived from the ad value only when the task runs, not when it is
                // created.
                priceCallback.callback.onPriceReceived(WaterfallUtils.toEstimatedPrice(adValue));
                return;
            default:
                // Reached for every kind outside 0 to 4, so first must be
                // com.chartboost.sdk.impl.m and second a View.
                com.chartboost.sdk.impl.m.b((com.chartboost.sdk.impl.m) firstArg, (View) secondArg);
                return;
        }
    }
}

/*
 * Packs a selector, a target and an argument into a Runnable so the work can be posted and run
 * later, with both objects cast to the types their branch expects. Branches 1 to 3 work inline:
 * reporting a show failure to a BidMachine listener, swapping in a new video surface, and turning
 * a Google LoadAdError into an error callback. Branch 0 and the default forward to static helpers.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.google.android.gms.ads.LoadAdError;

import io.bidmachine.BidMachineAd;

public final class DispatchRunnable21 implements Runnable {

    /**
     * Any value other than 0 to 3 falls through to the default branch.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchRunnable21(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity) target, (com.applovin.impl.r2) argument);
                return;
            case 1:
                BidMachineAd.c callback = (BidMachineAd.c) target;
                AdError2 error = (AdError2) argument;
                BidMachineAd bidMachineAd = callback.this$0;
                io.bidmachine.AdListener adListener = bidMachineAd.listener;
                // When no listener is registered, the failure is dropped without being logged.
                if (adListener != null) {
                    bidMachineAd.log("notify AdShowFailed");
                    adListener.onAdShowFailed(bidMachineAd, error);
                    return;
                }
                return;
            case 2:
                VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
                SurfaceTexture previousSurfaceTexture = videoSurfaceHolder.surfaceTexture;
                Surface previousSurface = videoSurfaceHolder.surface;

                // The new Surface and its texture are stored on the holder before listeners are
                // notified, so a listener that reads the holder during its callback sees the new
                // pair.
                Surface newSurface       = new Surface(surfaceTexture);
                videoSurfaceHolder.surfaceTexture = surfaceTexture;
                videoSurfaceHolder.surface        = newSurface;

                for (VideoSurfaceHolder.SurfaceListener surfaceListener : videoSurfaceHolder.listeners) {
                    surfaceListener.onVideoSurfaceCreated(newSurface);
                }

                // The old texture and surface are released only after every listener has been
                // given the new surface; on the first creation both are null and are skipped.
                if (previousSurfaceTexture != null) {
                    previousSurfaceTexture.release();
                }
                if (previousSurface != null) {
                    previousSurface.release();
                }
                return;
            case 3:
                AdRequestItem.Item item = (AdRequestItem.Item) target;
                LoadAdError loadAdError = (LoadAdError) argument;
                GamWaterfallLoader.AdUnitCallback adUnitCallback = item.callback;
                AdRequestItem adRequestItem = item.request;
                // The reported error is built from the DEFAULT base error plus the Google error's
                // code and message.
                AdError2 loadError = AdError2.DEFAULT;
                int code = loadAdError.getCode();
                String message = loadAdError.getMessage();
                adUnitCallback.onError(adRequestItem, new AdError2(loadError, code, message));
                return;
            default:
                com.applovin.impl.x2.u((AppLovinAdDisplayListener) target, (AppLovinAd) argument);
                return;
        }
    }
}

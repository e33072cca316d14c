/*
 * A Runnable that carries two objects and an integer kind. When run, it casts the pair to the
 * types that kind needs and performs one callback or static call. Kind 0 reports a BidMachine load
 * failure to the ad's listener. Kind 3 reads an estimated price from a loaded rewarded ad and
 * passes it on. The other kinds hand the pair to library static methods, and any value outside 0
 * to 4 takes the final branch.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.LevelPlayAdInfo;

import io.bidmachine.AdListener;
import io.bidmachine.BidMachineAd;
import io.bidmachine.BidMachineAd$c;
import io.bidmachine.protobuf.Waterfall;

public final class DispatchRunnable13 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The kind comes first here, then the two payload objects, whose types must match what run
     * casts them to for that kind.
     */
    public DispatchRunnable13(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BidMachineAd$c callback = (BidMachineAd$c) this.first;
                AdError2 adError2 = (AdError2) this.second;
                BidMachineAd ad = callback.this$0;
                AdListener adListener = ad.listener;
                // With no listener attached, the failure is dropped without being logged.
                if (adListener != null) {
                    ad.log("notify AdLoadFailed");
                    adListener.onAdLoadFailed(ad, adError2);
                    break;
                }
                break;
            case 1:
                NetworkTypeObserver.a((NetworkTypeObserver) this.first, (NetworkTypeObserver.Listener) this.second);
                break;
            case 2:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.first, (SurfaceTexture) this.second);
                break;
            case 3:
                RewardedAdLoader.LoadCallback loadCallback = (RewardedAdLoader.LoadCallback) this.first;
                RewardedAd rewardedAd = (RewardedAd) this.second;
                StoredAd storedAd = loadCallback.storedAd;
                // Stays null when the ad is null, so both the stored ad and the result listener
                // then receive a null price.
                EstimatedPriceInfo estimatedPriceInfo = null;
                if (rewardedAd != null) {
                    Waterfall.Result.EstimatedPrice estimatedPrice = PriceReflector.readEstimatedPrice(new String[]{"zzb", "zza", "b", "k", "ae"}, rewardedAd);
                    ResponseInfo responseInfo = rewardedAd.getResponseInfo();
                    // The response info's string form is kept alongside the estimated price.
                    estimatedPriceInfo = new EstimatedPriceInfo(estimatedPrice, responseInfo.toString());
                }
                // The stored ad is updated before the listener is told, so the listener already
                // sees the new price on the stored ad.
                storedAd.updatePriceInfo(estimatedPriceInfo);
                loadCallback.resultListener.onPriceResolved(storedAd, estimatedPriceInfo);
                break;
            case 4:
                com.ironsource.h3.c((com.ironsource.h3) this.first, (IronSourceError) this.second);
                break;
            default:
                com.ironsource.mb.k((com.ironsource.mb) this.first, (LevelPlayAdInfo) this.second);
                break;
        }
    }
}

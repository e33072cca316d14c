/*
 * Runnable that stores a kind code and two untyped arguments, then on run casts them and forwards
 * them to one of four handlers. Kinds 0 to 2 pass the pair straight to an ironSource call, a media
 * source call with a SeekMap, and a Guava removal-listener dispatch. Any other kind treats the
 * pair as a rewarded-ad load callback and its ad. It builds estimated price info from the ad,
 * stores that info on the callback's formatter and notifies the callback's listener.
 */
package unnamed;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.ironsource.F9;
import com.ironsource.R9;

import io.bidmachine.protobuf.Waterfall;

public final class DispatchRunnable14 implements Runnable {

    /**
     * Chooses the branch in run; any value other than 0, 1 or 2 takes the rewarded-ad path, so its
     * casts must then hold.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable14(int k, Object f, Object s) {
        this.kind = k;
        this.first = f;
        this.second = s;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                F9.b((F9) first, (R9) second);
                break;
            case 1:
                ((io.bidmachine.media3.exoplayer.source.l) first).s((SeekMap) second);
                break;
            case 2:
                RemovalListeners.a((RemovalListener) first, (RemovalNotification) second);
                break;
            default:
                RewardedAdLoader.LoadCallback callback = (RewardedAdLoader.LoadCallback) first;
                RewardedAd rewardedAd = (RewardedAd) second;
                AdSpaceFormatter formatter = callback.formatter;
                // A null ad still reaches the formatter and the listener, with null price info.
                EstimatedPriceInfo info = null;
                if (rewardedAd != null) {
                    // Field names looked up reflectively on the ad object
                    Waterfall.Result.EstimatedPrice extractEstimatedPrice = WaterfallUtils.extractEstimatedPrice(new String[]{"zzb", "zza", "b", "k", "ae"}, rewardedAd);
                    ResponseInfo responseInfo = rewardedAd.getResponseInfo();
                    // The price info pairs the reflectively extracted price with the ad's response
                    // info rendered as text.
                    info = new EstimatedPriceInfo(extractEstimatedPrice, responseInfo.toString());
                }
                // The formatter is updated before the listener is called, so the listener already
                // sees the new price info on the formatter it receives.
                formatter.setPriceInfo(info);
                callback.listener.onPriceResolved(formatter, info);
                break;
        }
    }
}

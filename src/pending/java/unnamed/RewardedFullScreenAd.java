/*
 * Full-screen ad built from rewarded requests: createAdObject asks the network adapter for a
 * rewarded renderer, then wraps that renderer with the context provider, request, params and
 * process callback in a FullScreenAdObject.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;
import io.bidmachine.FullScreenAd;
import io.bidmachine.FullScreenAdObject;
import io.bidmachine.NetworkAdapter;

public final class RewardedFullScreenAd extends FullScreenAd {
    public RewardedFullScreenAd(@NonNull Context context, @NonNull AdsType adsType) {
        super(context, adsType);
    }

    @Override
    public final AdObject createAdObject(@NonNull ContextProvider contextProvider,
                                         @NonNull AdRequest adRequest,
                                         @NonNull NetworkAdapter adapter,
                                         @NonNull AdObjectParams params,
                                         @NonNull AdProcessCallback processCallback) {
        // The cast expects every request reaching this ad to be a RewardedAdRequest; any other
        // type throws ClassCastException.
        RewardedAdRequest rewardedAdRequest = (RewardedAdRequest) adRequest;
        RendererAdapter type = adapter.createRewarded();
        // An adapter without rewarded support yields null, and no ad object is made.
        if (type == null) {
            return null;
        }
        return new FullScreenAdObject<>(contextProvider, processCallback, rewardedAdRequest, params, type);
    }
}

/*
 * Adapter that binds a full-screen load request to an ad object reserved earlier in the network
 * helper, instead of requesting a new one. load() builds a callback, keeps it in a field, and
 * looks up the reserved ad for the network unit. It then either adopts that ad and reports success
 * to the request's targets, or completes the callback with an error. release() drops the callback
 * and destroys any adopted ad.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

import java.lang.ref.WeakReference;

public final class FullscreenAdAdapter extends AdAdapter {

    /**
     * Strong reference to the latest load's callback; the reserved ad only holds it weakly, so
     * this field keeps it reachable until release() clears it.
     */
    @Nullable
    @VisibleForTesting
    public AdLoadCallback callback;
    /**
     * Load callback for a full-screen internal ad.
     */
    @VisibleForTesting
    public static final class AdLoadCallback extends BaseAdCallback<FullscreenInternalAd> {

        public AdLoadCallback(@NonNull final AdCloseTarget AdCloseTarget,
                @NonNull final AdAdapter adAdapter) {
            super(AdCloseTarget, adAdapter);
        }
    }

    public FullscreenAdAdapter(@NonNull final GamDynamicAdapter helper) {
        super(helper);
    }

    @Override
    public final void load(
            @NonNull final ContextProvider contextProvider,
            @NonNull final AdRequestData adTargets,
            @NonNull final AdRequestParamsSource params,
            @NonNull final AdOptions adOptions,
            @NonNull final NetworkAdUnit networkAdUnit) throws Throwable {
        // adTargets must be an AdCloseTarget; any other type fails with ClassCastException here,
        // before the lookup runs.
        final AdLoadCallback internalCallback =
                new AdLoadCallback(
                        (AdCloseTarget) adTargets, this);
        callback = internalCallback;

        // Get the reserved ad by NetworkAdUnit
        final GamDynamicAdapter gamAdapter = (GamDynamicAdapter) helper;
        final AdSpaceFormatter adSpaceFormatter = gamAdapter.network.findReservedAd(networkAdUnit);
        if (adSpaceFormatter == null) {
            // No reserved ad for this NetworkAdUnit: log it and fail the load.
            LogRouter.logLazyTagged(gamAdapter.tag, new Task2(networkAdUnit, 2));
            // The not-found path passes a null ad to completeLoad; the callback field is still set
            // even though the load failed.
            GamDynamicAdapter.completeLoad(
                    internalCallback,
                    null,
                    AdError2.fromMessage("Can't find reserved InternalAd by NetworkAdUnit"));
            return;
        }

        // Ensure ad type is FullscreenInternalAd
        if (adSpaceFormatter instanceof FullscreenInternalAd) {
            // Set a callback reference in the reserved ad
            adSpaceFormatter.callbackRef = new WeakReference<>(internalCallback);

            // Only this path sets ad, and it signals onAdLoaded directly to the targets rather
            // than through completeLoad.
            ad = (FullscreenInternalAd) adSpaceFormatter;
            ((AdCloseTarget) adTargets).onAdLoaded();
        } else {
            // The mismatched ad is handed to completeLoad along with the error, unlike in the
            // not-found case.
            GamDynamicAdapter.completeLoad(
                    internalCallback,
                    adSpaceFormatter,
                    AdError2.fromMessage("InternalAd object has an incompatible ad type"));
        }
    }

    @Override
    public final void release() {
        callback = null;
        if (ad != null) {
            // Passes true to destroy when the ad's state ordinal is 4 or later, and false for
            // earlier states; ad is then cleared, so a second release skips this block.
            ad.destroy(ad.state.ordinal() >= 4);
            ad = null;
        }
    }

    @Override
    @Nullable
    public final BaseAdCallback<?> getCallback() {
        // Null before the first load and after release().
        return callback;
    }
}

/*
 * Callback contract through which an ad view reports its lifecycle, from ready, start and
 * impression through click, reward and close, to errors, expiry, pause, resume and updates. Every
 * method first receives the MraidBannerView that raised the event. All parameters are marked
 * non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdEventListener {

    void onAdReady(@NonNull final MraidBannerView clientObject,
                   @NonNull LoadError2 IsReadyResult);

    /**
     * A show-time failure carries both a message and the options of that show, while onAdError
     * carries only a message.
     */
    void onAdShowFailed( @NonNull final MraidBannerView clientObject,
                        @NonNull final String errorMessage,
                        @NonNull final AdEventData showOptions);

    /**
     * A click reports the destination URL together with the show options in effect.
     */
    void onAdClicked( @NonNull final MraidBannerView clientObject,
                     @NonNull final String destinationUrl,
                     @NonNull final AdEventData showOptions);

    /**
     * Closing passes a LoadError2 value named metrics, the same type that readiness and impression
     * receive.
     */
    void onAdClosed(@NonNull final MraidBannerView clientObject,
                           @NonNull final LoadError2 metrics);

    void onAdError(@NonNull final MraidBannerView clientObject, @NonNull final String errorMessage);

    void onAdImpression(@NonNull final MraidBannerView clientObject,
                        @NonNull LoadError2 isImpressionTracked);

    void onAdStarted(@NonNull final MraidBannerView clientObject);

    /**
     * Reward data arrives as a string, alongside the show options of the ad that granted it.
     */
    void onAdReward(@NonNull final MraidBannerView clientObject,
                           @NonNull final String rewardData,
                           @NonNull AdEventData showOptions);

    void onAdExpired(@NonNull final MraidBannerView clientObject);

    void onAdPaused(@NonNull final MraidBannerView clientObject);

    void onAdResumed(@NonNull final MraidBannerView clientObject);

    /**
     * Updates carry a TaskArgument describing the updated placement.
     */
    void onAdUpdated( @NonNull final MraidBannerView clientObject, @NonNull final TaskArgument updatedPlacement);
}

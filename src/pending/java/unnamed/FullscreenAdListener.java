/*
 * Turns a fullscreen ad's lifecycle callbacks into calls on an ad close target. Load, show and
 * expiry errors are mapped to ad errors first. Clicks are reported to the target before the URL
 * goes to an external or calendar handler. Closing a shown ad may finish tracking and deliver a
 * reward. The context given at construction is used to open URLs and as the fallback for starting
 * activities. Most callbacks ignore the ad they receive; only onClosed and onStartActivity read
 * it.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FullscreenAdListener implements AdEventListener {

    /**
     * Optional. When it is null, closing a shown ad skips the session teardown task.
     */
    @Nullable
    public final OmidAdTracker tracker;

    @NotNull
    public final AdCloseTarget listener;

    @NotNull
    public final Context context;

    public FullscreenAdListener(@NotNull Context context, @NotNull AdCloseTarget listener, @Nullable OmidAdTracker tracker) {
        this.context = context;
        this.listener = listener;
        this.tracker = tracker;
    }

    @Override
    public final void onLoaded(@NotNull FullscreenAd ad) {
        this.listener.onAdLoaded();
    }

    @Override
    public final void onLoadFailed(@NotNull FullscreenAd ad, @NotNull PlacementError error) {
        // Load and show failures share one mapping from placement error to ad error.
        this.listener.onAdLoadFailed(ErrorMapper.toAdError(error));
    }

    @Override
    public final void onShowFailed(@NotNull FullscreenAd ad, @NotNull PlacementError error) {
        this.listener.onAdShowFailed(ErrorMapper.toAdError(error));
    }

    @Override
    public final void onOpenUrl(@NotNull FullscreenAd ad, @NotNull String url, @NotNull CompletionCallback pingUrlCallback) {
        // The wrapper pairs the target with the ad's ping callback before the URL is handed to the
        // opener.
        AdHandlers.openUrl(this.context, url, new ClickCallbackWrapper(this.listener, pingUrlCallback));
    }

    @Override
    public final void onClosed(@NotNull FullscreenAd ad) {
        // Teardown and reward happen only if the ad was shown, so an ad closed before showing
        // gives no reward even if its rewarded flag is set. onAdClosed runs in every case, and
        // after onAdRewarded.
        if (ad.shown.get()) {
            OmidAdTracker omidAdTracker = this.tracker;
            if (omidAdTracker != null) {
                // The teardown is passed to JsonMapper.post instead of running here; the task
                // catches and logs its own failures.
                JsonMapper.post(new AdSessionDestroyer(omidAdTracker));
            }
            if (ad.rewarded.get()) {
                this.listener.onAdRewarded();
            }
        }
        this.listener.onAdClosed();
    }

    @Override
    public final void onStartActivity(@NotNull FullscreenAd ad, @NotNull TaskArgument url) {
        WeakReference currentActivity = ActivityLauncher.currentActivity;
        MraidBannerView mraidBannerView = ad.bannerView;
        Context context;
        // Context preference order: the banner's activity context, then the banner's plain
        // context, then this listener's context. For example, a null bannerView makes the start
        // use this.context.
        if (mraidBannerView == null) {
            context = null;
        } else {
            context = mraidBannerView.getActivityContext();
            if (context == null) {
                context = mraidBannerView.getContext();
            }
        }
        Context resolvedContext = JsonMapper.resolveContext(context == null ? this.context : context, null);
        ActivityLauncher.Starter.start(resolvedContext, url);
    }

    @Override
    public final void onImpression(@NotNull FullscreenAd ad) {
        this.listener.onAdImpression();
    }

    @Override
    public final void onClickThroughAction(@NotNull FullscreenAd ad, @NotNull String url, @NotNull CompletionCallback dismissCallback) {
        this.listener.onAdClicked();
        // Any handler result, whatever it holds, completes the ad's dismiss callback.
        DismissCallback resultListener = new DismissCallback(dismissCallback);
        SmartlookBridge smartlookBridge = AdHandlers.bridge;
        Context context = this.context;
        ExternalUrlHandler externalUrlHandler = AdHandlers.externalHandler;
        // The string is parsed before dispatch, and onAdClicked has already fired even if handling
        // later fails.
        externalUrlHandler.handle(context, IoUtils.parse(url), resultListener);
    }

    @Override
    public final void onCalendarAction(@NotNull FullscreenAd ad, @NotNull String url, @NotNull CompletionCallback rewardCallback) {
        this.listener.onAdClicked();
        // Same flow as a click-through, but routed to the calendar handler; any result completes
        // the ad's callback.
        RewardCallback resultListener = new RewardCallback(rewardCallback);
        SmartlookBridge smartlookBridge = AdHandlers.bridge;
        Context context = this.context;
        CalendarUrlHandler calendarUrlHandler = AdHandlers.calendarHandler;
        calendarUrlHandler.handle(context, IoUtils.parse(url), resultListener);
    }

    @Override
    public final void onEvent(@NotNull FullscreenAd ad, @NotNull String url) {
    }

    @Override
    public final void onExpired(@NotNull FullscreenAd ad, @NotNull PlacementError error) {
        // The placement error is dropped; the target only learns that the ad expired.
        this.listener.onAdExpired();
    }
}

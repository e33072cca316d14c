/*
 * Plays a sequence of fullscreen sub-ads behind one Loadable that reports itself ready at once and
 * loads nothing itself. show or onShowed store the activity and optional ad space, then start the
 * sequence either directly or through a background-activity coroutine. Each shown sub-ad gets
 * relay listeners built around this object. The public handlers then track the current ad, report
 * through a per-ad IafSession from the second ad on, and either pull the next ad from adSequence
 * or end the run. The outer showListener sees onShowed and onFailedToShow only for the ad in the
 * First position, so the whole run looks like a single show.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Activity;

import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.drabenex.xmediator.core.api.listeners.ShowListener;
import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.drabenex.xmediator.core.domain.mediation.adapters.Rewardable;
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable;
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.drabenex.xmediator.core.domain.rewarded.RewardListener;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class IafFullscreenLoadable
        implements Loadable, Showable, ShowableFromAdSpace, Rewardable {
    public final IafSequenceIterator adSequence;
    /**
     * Null until showNextAd first runs, so events from the first ad go straight to showListener;
     * from the second ad on, a fresh session per ad takes impressions, clicks and show results.
     */
    public ShowReporter iafSession;
    public final CoroutineDispatchers coroutineConfig;
    public LoadableListener loadListener;
    public final CoroutineScope scope;
    /**
     * Each format's filler: the placement of a sub-ad that closed or failed to show is closed in
     * its format's filler, so it loads again.
     */
    public final LinkedHashMap<AdFormat, AdUnitStatus> sequenceSettings;
    /**
     * When true, the reward is granted once when the sequence ends; when false, only real reward
     * events from sub-ads reach rewardListener.
     */
    public final boolean shouldEarnReward;
    public AdapterShowListener showListener;
    public final ViewabilityConfigService delayPolicy;
    /**
     * The ad format of the IAF repository the sequence came from.
     */
    public final AdFormat requestContext;
    public final SequenceResult initialAd;
    public RewardListener rewardListener;
    /**
     * Starts as initialAd; its positions (stepsTriggered) decide whether events count as the first ad's or
     * end the run.
     */
    public SequenceResult currentAd;
    /**
     * Set only when the sequence starts in background mode; finishSequence and onDismissed then
     * signal the background controller instead of notifying listeners here.
     */
    public boolean backgroundRunning;
    public Activity activity;
    public String adSpace;
    /**
     * Every ad handed to showAd, in show order; destroy walks this list to detach listeners and
     * destroy adapters.
     */
    public final ArrayList<SequenceResult> shownAds;
    public ShowListener legacyShowListener;

    public IafFullscreenLoadable(
            SequenceResult ad, IafSequenceIterator sequence, CoroutineScope scope,
            LinkedHashMap<AdFormat, AdUnitStatus> settings, boolean shouldEarnReward,
            ViewabilityConfigService delayPolicy, AdFormat requestContext,
            CoroutineDispatchers coroutineConfig
    ) {
        this.initialAd = ad;
        this.adSequence = sequence;
        this.scope = scope;
        this.sequenceSettings = settings;
        this.shouldEarnReward = shouldEarnReward;
        this.delayPolicy = delayPolicy;
        this.requestContext = requestContext;
        this.coroutineConfig = coroutineConfig;
        this.shownAds = new ArrayList<>();
        this.currentAd = ad;
    }

    /**
     * Message builders are passed as lambdas to LazyLogger, so the strings are built only when a
     * line is logged; a null info gives "onSubAdNetworkImpression: ecpm=null, extras=null".
     */
    public static final String impressionMessage(AdapterImpressionInfo info) {
        return new StringBuilder("onSubAdNetworkImpression: ecpm=").append(info != null ? info.getEcpm() : null)
                .append(", extras=").append(info != null ? info.getExtras() : null).toString();
    }

    public static final String simulatedRewardMessage() {
        return "Notifying simulated earn reward";
    }

    public static final String sequenceSuccessMessage() {
        return "onSequenceSuccess";
    }

    public static final String subAdClickedMessage() {
        return "onSubAdClicked";
    }

    public static final String subAdDismissedMessage() {
        return "onSubAdDismissed";
    }

    public static final String subAdEarnRewardMessage() {
        return "onSubAdEarnReward";
    }

    public static final String realRewardMessage() {
        return "Notifying real earn reward";
    }

    public static final String impressionDataFailedMessage() {
        return "Could not create impression data";
    }

    public static final String subAdShowedMessage() {
        return "onSubAdShowed";
    }

    public static final String showNextAdMessage() {
        return "Will show next ad";
    }

    public static final String showCalledMessage() {
        return "show() called";
    }

    public static final String showFirstAdMessage() {
        return "Will show first ad";
    }

    public static final String backgroundSequenceMessage() {
        return "Starting IAF sequence with background activity";
    }

    public static final String foregroundSequenceMessage() {
        return "Starting IAF sequence without background activity";
    }

    public static final String loadCalledMessage() {
        return "load() called - ads will be loaded dynamically";
    }

    public static final String sequenceErrorMessage(boolean shouldEarnReward) {
        return "onSequenceError earnReward=" + shouldEarnReward;
    }

    public static final String showFailedMessage(AdapterShowError error) {
        return "onSubAdFailedToShow: " + error;
    }

    public static final String destroyCalledMessage() {
        return "destroy() called";
    }

    /**
     * A request with no filled instance prints "mediation=null, adNetwork=null", because
     * StringBuilder appends null as the text "null"; adSpace likewise prints "null" after a plain
     * show().
     */
    public static final String nextAdMessage(SequenceResult ad, IafFullscreenLoadable owner) {
        StringBuilder builder = new StringBuilder("Next ad is: adType=").append(ad.getGroup().getAdType())
                .append(", mediation=");
        AdPlacement request = ad.getGroup();
        AdInstance entry = request.currentInstance();
        StringBuilder builder1 = builder.append(entry != null ? entry.getConfig().getMediationKey() : null).append(", adNetwork=");
        AdPlacement request1 = ad.getGroup();
        AdInstance entry1 = request1.currentInstance();
        return builder1.append(entry1 != null ? entry1.networkName() : null).append(", adSpace=")
                .append(owner.adSpace).toString();
    }

    public static final String showWithAdSpaceMessage(String adSpace) {
        return "show() called with adSpace: " + adSpace;
    }

    /**
     * Background mode needs its toggle on and more than one ad; a one-ad sequence always goes the
     * foreground path and shows initialAd directly.
     */
    public final void startIafSequence(Activity activity) {
        if (XMediatorToggles.INSTANCE.isIafV2BackgroundEnabled()
                && adSequence.getSequenceKeys().size() > 1) {
            LazyLogger.info("IAFFullscreenLoadable", () -> backgroundSequenceMessage());
            backgroundRunning = true;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (launchScope, continuation) -> new BackgroundActivityLauncher(this, activity).launch(continuation));
            return;
        }
        LazyLogger.info("IAFFullscreenLoadable", () -> foregroundSequenceMessage());
        showFirstAd();
    }

    /**
     * Passes false, so if no activity is held the run ends without the end-of-sequence reward.
     */
    public final void showFirstAd() {
        LazyLogger.info("IAFFullscreenLoadable", () -> showFirstAdMessage());
        showAd(initialAd, false);
    }

    /**
     * Called when a non-last sub-ad is dismissed; a failed or empty step in adSequence ends the
     * run with the reward flag set, as if the sequence completed.
     */
    public final void showNextAd() {
        LazyLogger.info("IAFFullscreenLoadable", () -> showNextAdMessage());
        Either<SequenceError, SequenceResult> iterationResult = adSequence.findNextReadyAd();
        SequenceResult nextAd = EitherKt.getValue(iterationResult);
        if (!EitherKt.isSuccess(iterationResult) || nextAd == null) {
            finishSequence(true);
            return;
        }

        LazyLogger.info("IAFFullscreenLoadable", () -> nextAdMessage(nextAd, this));

        AdPlacement request = nextAd.getGroup();
        AdType type = AdSpaceUtils.INSTANCE.toAdType(this.requestContext);
        // Each next ad gets its own session (show reporter) with an events handler for its
        // placement and the mapped request type; the ad space is copied so its reports carry it.
        iafSession = IafSession.create(request, type);
        iafSession.onShowRequested(this.adSpace);

        Long delay = null;
        // With the toggle off, delay stays null and the next ad shows at once.
        if (XMediatorToggles.INSTANCE.isIafDelayBetweenAdsEnabled()) {
            AdInstance entry = nextAd.getGroup().currentInstance();
            AdPlacement delayRequest = nextAd.getGroup();
            ViewabilityConfiguration delayConfig;
            // An instance-specific config is used when the request has a filled instance;
            // otherwise the default for the ad type applies.
            if (entry != null) {
                AdType adType = delayRequest.getAdType();
                MediationKey mediation = entry.getConfig().getMediationKey();
                String adNetwork = entry.resolvedSubNetworkName();
                String configId = entry.networkName();
                delayConfig = delayPolicy.resolveViewabilityConfig(adType, mediation, adNetwork, configId);
            } else {
                delayConfig = delayPolicy.getDefaultConfig(delayRequest.getAdType());
            }
            delay = delayConfig.getIafDelayBetweenAds();
        }

        // Only a positive delay defers the show: a delay of 1500 launches DelayedShowCoroutine
        // with 1500 on the unconfined dispatcher, while null or 0 updates currentAd and shows
        // immediately.
        if (delay != null && delay > 0L) {
            long delayMillis = delay;
            BuildersKt.launch(scope, coroutineConfig.unconfinedDispatcher.getValue(), CoroutineStart.DEFAULT,
                    (launchScope, continuation) -> new DelayedShowCoroutine(delayMillis, this, nextAd).run(continuation));
        } else {
            currentAd = nextAd;
            showAd(nextAd, true);
        }
    }

    /**
     * A missing activity, after destroy or before any show, ends the run with the given reward
     * flag instead of showing.
     */
    public final void showAd(SequenceResult ad, boolean shouldEarnReward) {
        Activity currentActivity = this.activity;
        if (currentActivity == null) {
            finishSequence(shouldEarnReward);
            return;
        }
        ShowCallbackRelay showRelay = new ShowCallbackRelay(this);
        // The relay is set before show so callbacks raised during show are caught.
        ad.getShowable().setShowListener(showRelay);

        if (ad.getShowable() instanceof Rewardable rewardable) {
            RewardCallbackRelay rewardRelay = new RewardCallbackRelay(this);
            rewardable.setRewardListener(rewardRelay);
        }

        String adSpace = this.adSpace;
        // The ad-space variant is used only when the sub-ad supports it and an ad space was given;
        // otherwise plain show(activity).
        if (ad.getShowable() instanceof ShowableFromAdSpace showableFromAdSpace && adSpace != null) {
            showableFromAdSpace.onShowed(currentActivity, adSpace);
        } else {
            ad.getShowable().show(currentActivity);
        }

        // Added only after the show call returns, so destroy releases only ads that were actually
        // shown.
        shownAds.add(ad);
    }

    /**
     * The parameter only allows the reward; earnRewardIfEligible still needs the shouldEarnReward
     * field, so both must be true.
     */
    public final void finishSequence(boolean shouldEarnReward) {
        LazyLogger.info("IAFFullscreenLoadable", () -> sequenceErrorMessage(shouldEarnReward));
        // In background mode the reward flag goes to BackgroundInitCoroutine and this method
        // notifies nothing itself.
        if (backgroundRunning) {
            IAFBackgroundActivityControl.INSTANCE.markReady();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (launchScope, continuation) -> new BackgroundInitCoroutine(this, shouldEarnReward).run(continuation));
        } else {
            if (shouldEarnReward) {
                earnRewardIfEligible();
            }
            AdapterShowListener l = this.showListener;
            if (l != null) {
                l.onDismissed();
            }
        }
    }

    public final void onShowSucceeded() {
        LazyLogger.debug("IAFFullscreenLoadable", () -> subAdShowedMessage());
        ShowReporter session = this.iafSession;
        if (session != null) {
            session.reportShowed();
        }

        // Only the first ad's show goes out as onShowed, so the outer listener gets one show for
        // the whole run.
        if (currentAd.getStepsTriggered().contains(SequencePosition.First)) {
            AdapterShowListener l = this.showListener;
            if (l != null) {
                l.onShowed();
            }
        }
    }

    public final void handleShowError(AdapterShowError error) {
        LazyLogger.info("IAFFullscreenLoadable", () -> showFailedMessage(error));
        // A lookup coroutine is launched on every failure, before the session and listener are
        // updated.
        // Made here, so it closes this sub-ad's placement even when the run has moved on by the
        // time it runs.
        CacheLookupCoroutine lookup = new CacheLookupCoroutine(this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (launchScope, continuation) -> lookup.run(continuation));

        ShowReporter session = this.iafSession;
        if (session != null) {
            ShowError showError;
            // ShowFailed keeps the adapter's code and error name; Blocked is reported as
            // NoLongerAvailable.
            if (error instanceof AdapterShowError.ShowFailed failed) {
                showError = new ShowError.ShowFailed(failed.getAdapterCode(), failed.getErrorName());
            } else {
                if (!(error instanceof AdapterShowError.Blocked)) {
                    throw new NoWhenBranchMatchedException();
                }
                showError = ShowError.NoLongerAvailable.INSTANCE;
            }
            session.reportShowFailed(showError);
        }

        // A failing first ad is reported as a failed show of the whole unit; a later failure ends
        // the run as completed, with the reward allowed.
        if (currentAd.getStepsTriggered().contains(SequencePosition.First)) {
            AdapterShowListener l = this.showListener;
            if (l != null) {
                l.onFailedToShow(error);
            }
        } else {
            finishSequence(true);
        }
    }

    public final void reportImpression(AdapterImpressionInfo info) {
        LazyLogger.info("IAFFullscreenLoadable", () -> impressionMessage(info));
        ShowReporter session = this.iafSession;
        if (session != null) {
            // The session returns the impression id, and the current request is enriched with the
            // impression info before ImpressionData is built.
            String impressionId = session.reportImpression(info);
            AdPlacement wr = this.currentAd.getGroup().withImpression(info);
            ImpressionData impression = ImpressionData.Companion.from(
                    impressionId,
                    LoadResultMapper.toLoadResult(wr),
                    wr.getPlacementId(),
                    adSpace,
                    wr.getAdType().getValue()
            );
            // If ImpressionData cannot be built, only a warning is logged and neither the hook nor
            // the listener is called.
            if (impression == null) {
                LazyLogger.warning("IAFFullscreenLoadable", () -> impressionDataFailedMessage());
            } else {
                AnalyticsEventRouter router = AnalyticsEventRouter.instance;
                if (router != null) {
                    router.routeImpression(impression);
                }
                ShowListener listener = this.legacyShowListener;
                if (listener != null) {
                    listener.onImpression(impression);
                }
            }
        } else {
            // Without a session (the first ad), the raw network impression goes to showListener,
            // using the overload without arguments when info is null.
            AdapterShowListener l = this.showListener;
            if (info != null) {
                if (l != null) {
                    l.onNetworkImpression(info);
                }
            } else if (l != null) {
                l.onNetworkImpression();
            }
        }
    }

    /**
     * Handles a sub-ad dismissal: an ad in the Last position completes the run, any other ad moves
     * on to the next one.
     */
    public final void advanceSequence() {
        LazyLogger.info("IAFFullscreenLoadable", () -> subAdDismissedMessage());
        // Made here, so it closes this sub-ad's placement even when the run has moved on by the
        // time it runs.
        CacheLookupCoroutine lookup = new CacheLookupCoroutine(this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (launchScope, continuation) -> lookup.run(continuation));

        ShowReporter session = this.iafSession;
        if (session != null) {
            session.reportDismissed(null);
        }

        if (currentAd.getStepsTriggered().contains(SequencePosition.Last)) {
            onDismissed();
        } else {
            showNextAd();
        }
    }

    /**
     * Successful end of the run; in foreground mode the reward is granted before onDismissed, so
     * listeners see the reward before the close.
     */
    public final void onDismissed() {
        LazyLogger.info("IAFFullscreenLoadable", () -> sequenceSuccessMessage());
        if (backgroundRunning) {
            IAFBackgroundActivityControl.INSTANCE.markReady();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (launchScope, continuation) -> IafBackgroundCollectorKt.runIafBackgroundCollector(this, continuation));
        } else {
            earnRewardIfEligible();
            AdapterShowListener l = this.showListener;
            if (l != null) {
                l.onDismissed();
            }
        }
    }

    /**
     * With a session, clicks go to the session and the legacy listener; without one (the first
     * ad), they go to showListener.
     */
    public final void handleClick() {
        LazyLogger.debug("IAFFullscreenLoadable", () -> subAdClickedMessage());
        ShowReporter session = this.iafSession;
        if (session != null) {
            session.reportClick();
            ShowListener listener = this.legacyShowListener;
            if (listener != null) {
                listener.onClicked();
            }
        } else {
            AdapterShowListener l = this.showListener;
            if (l != null) {
                l.onClicked();
            }
        }
    }

    /**
     * The simulated end-of-sequence reward; it does nothing unless shouldEarnReward is true.
     */
    public final void earnRewardIfEligible() {
        boolean shouldEarnReward = this.shouldEarnReward;
        if (shouldEarnReward) {
            LazyLogger.info("IAFFullscreenLoadable", () -> simulatedRewardMessage());
            RewardListener rl = this.rewardListener;
            if (rl != null) {
                rl.onEarnReward();
            }
        }
    }

    /**
     * Forwards a real reward from a sub-ad only when shouldEarnReward is false, so the real path
     * and the simulated path never both fire for one instance.
     */
    public final void earnRewardImmediately() {
        LazyLogger.debug("IAFFullscreenLoadable", () -> subAdEarnRewardMessage());
        if (!this.shouldEarnReward) {
            LazyLogger.info("IAFFullscreenLoadable", () -> realRewardMessage());
            RewardListener rl = this.rewardListener;
            if (rl != null) {
                rl.onEarnReward();
            }
        }
    }

    @Override
    public final LoadableListener getLoadListener() {
        return this.loadListener;
    }

    @Override
    public final void setLoadListener(LoadableListener listener) {
        this.loadListener = listener;
    }

    /**
     * Only logs: sub-ads are fetched as the sequence advances, which is also why isReady always
     * returns true.
     */
    @Override
    public final void load() {
        LazyLogger.debug("IAFFullscreenLoadable", () -> loadCalledMessage());
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void show(Activity activity) {
        LazyLogger.info("IAFFullscreenLoadable", () -> showCalledMessage());
        this.activity = activity;
        // Cleared so an ad space from an earlier onShowed call does not carry over into this plain
        // show.
        adSpace = null;
        startIafSequence(activity);
    }

    @Override
    public final void onShowed(Activity activity, String adSpace) {
        LazyLogger.debug("IAFFullscreenLoadable", () -> showWithAdSpaceMessage(adSpace));
        this.activity = activity;
        this.adSpace = adSpace;
        startIafSequence(activity);
    }

    @Override
    public final void setShowListener(AdapterShowListener listener) {
        this.showListener = listener;
    }

    @Override
    public final AdapterShowListener getShowListener() {
        return this.showListener;
    }

    @Override
    public final void setRewardListener(RewardListener listener) {
        this.rewardListener = listener;
    }

    @Override
    public final RewardListener getRewardListener() {
        return this.rewardListener;
    }

    @Override
    public final void destroy() {
        LazyLogger.debug("IAFFullscreenLoadable", () -> destroyCalledMessage());
        // Dropping the activity makes any later showAd end the run instead of showing.
        activity = null;
        Iterable<SequenceResult> ads = this.shownAds;
        for (SequenceResult ad : ads) {
            // Listeners are detached before each adapter is destroyed, so late callbacks do not
            // reach this object.
            ad.getShowable().setShowListener(null);
            Showable showable = ad.getShowable();
            if (showable instanceof Rewardable rewardable) {
                rewardable.setRewardListener(null);
            }
            ad.getAdSpaceProvider().destroy();
        }
        // Clearing the list means a second destroy has no adapters left to destroy.
        this.shownAds.clear();
    }
}

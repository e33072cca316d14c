/*
 * Wraps an AppLovin MAX native ad loader behind the mediator's NativeAdapter and Expirable
 * contracts. The constructor builds the loader and attaches revenue and ad listeners that share
 * one holder pointing back at this adapter. load pushes extra parameters and starts a MAX load,
 * render turns the ad held in currentAd into a bound MaxNativeAdView, and destroy tears everything
 * down. Inside this class currentAd is only ever set to null, so render and isReady succeed only
 * after a loaded ad has been stored from outside.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.drabenex.xmediator.core.api.NativeView;
import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.drabenex.xmediator.core.domain.native_.NativeAdapter;
import com.drabenex.xmediator.core.domain.native_.NativeAdapterView;
import com.drabenex.xmediator.core.domain.native_.NativeComponent;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.coroutines.Continuation;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AppLovinNativeAdapter implements NativeAdapter, Expirable {

    /**
     * It's used in logger
     */
    public final String tag;
    /**
     * Used as the Context for each MaxNativeAdView created in createAdapterView.
     */
    public final Context context;
    public final String adUnitId;
    /**
     * When true, load sends disable_auto_retries=true to the loader before the other extra
     * parameters.
     */
    public final boolean disableAutoRetries;
    /**
     * Raw map whose keys and values load casts to String; any other type throws ClassCastException
     * at load time.
     */
    public final Map extraParameters;
    /**
     * One loader, created in the constructor and reused for load, render and both destroy calls.
     */
    public final MaxNativeAdLoader adLoader;

    /**
     * Per-instance id that logMessage prints as the adapterId.
     */
    public final String networkVersion;

    /**
     * Keeps the expiration listener; it is cleared on destroy.
     */
    public final ExpirationHolder expirationHolder;

    /**
     * The ad that render binds and destroy releases; null means there is nothing to render.
     */
    public MaxAd currentAd;
    /**
     * Only ever set to false in this class, by destroy; isReady also requires currentAd to be
     * non-null.
     */
    public boolean ready;

    public LoadableListener loadListener;
    public AdapterShowListener showListener;

    /**
     * Last view built by createAdapterView; destroy removes its children.
     */
    public MaxNativeAdView adView;

    public AppLovinNativeAdapter(String adUnitId,
                                 Context context,
                                 String tag,
                                 boolean disableAutoRetries,
                                 Map extraParameters) {
        this.adUnitId = adUnitId;
        this.context = context;
        this.tag = tag;
        this.disableAutoRetries = disableAutoRetries;
        this.extraParameters = extraParameters;

        // Splits a random UUID on '-' and keeps the first piece, eight hex characters; for
        // 123e4567-e89b-... that is 123e4567.
        networkVersion = (String) CollectionsKt.first(StringsKt.split(
                UUID.randomUUID().toString(), new String[]{"-"}, false, 0));

        this.expirationHolder = new ExpirationHolder();

        MaxNativeAdLoader adLoader = new MaxNativeAdLoader(adUnitId);
        // The listeners hold this adapter strongly or weakly depending on the global setting.
        WeakLoadableHolder weakLoadable;
        // Exactly one of the two holder arguments is set. With the weak form, the loader's
        // listeners do not keep this adapter reachable.
        if (AdUtils.hardReferenceEnabled) {
            weakLoadable = new WeakLoadableHolder(null, this);
        } else {
            weakLoadable = new WeakLoadableHolder(new WeakReference<>(this), null);
        }
        // Both listeners share the same holder.
        adLoader.setRevenueListener(new BillingSender(weakLoadable, tag));
        adLoader.setNativeAdListener(new NativeAdListener(weakLoadable, tag));

        this.adLoader = adLoader;
    }

    /**
     * Prefixes every log line with the instance id and the ad unit, so lines from several adapters
     * on one unit can be told apart.
     */
    public final String logMessage(String message) {
        return "Native { adapterId: " + networkVersion + ", adUnitId: " + adUnitId + " } - " + message;
    }

    /**
     * Binds each asset the loaded ad actually has to the matching slot of the caller's NativeView,
     * then renders the ad into a new MaxNativeAdView. A component is recorded whenever the ad has
     * that asset, even if the NativeView has no slot for it, so the set reflects the ad, not the
     * layout. The LinkedHashSet keeps the order title, body, advertiser, call to action, icon,
     * star rating, options, media.
     */
    public final Either.Success createAdapterView(NativeView view, MaxAd ad, String placement) {
        MaxNativeAdViewBinder.Builder binderBuilder = new MaxNativeAdViewBinder.Builder(view.getRoot());

        Set<NativeComponent> addedComponents = new LinkedHashSet<>();
        View title;
        MaxNativeAd nativeAd = ad.getNativeAd();
        if (nativeAd != null && nativeAd.getTitle() != null) {
            addedComponents.add(NativeComponent.TITLE_LABEL);
            title = view.getTitle();
            if (title != null) {
                binderBuilder.setTitleTextViewId(title.getId());
            }
        }

        nativeAd = ad.getNativeAd();
        if (nativeAd != null && nativeAd.getBody() != null) {
            addedComponents.add(NativeComponent.BODY_LABEL);
            title = view.getBody();
            if (title != null) {
                binderBuilder.setBodyTextViewId(title.getId());
            }
        }

        nativeAd = ad.getNativeAd();
        if (nativeAd != null && nativeAd.getAdvertiser() != null) {
            addedComponents.add(NativeComponent.ADVERTISER_LABEL);
            title = view.getAdvertiser();
            if (title != null) {
                binderBuilder.setAdvertiserTextViewId(title.getId());
            }
        }

        nativeAd = ad.getNativeAd();
        if (nativeAd != null && nativeAd.getCallToAction() != null) {
            addedComponents.add(NativeComponent.CALL_TO_ACTION_BUTTON);
            title = view.getCallToAction();
            if (title != null) {
                binderBuilder.setCallToActionButtonId(title.getId());
            }
        }

        nativeAd = ad.getNativeAd();
        if (nativeAd != null && nativeAd.getIcon() != null) {
            addedComponents.add(NativeComponent.ICON_IMAGE_VIEW);
            title = view.getIcon();
            if (title != null) {
                binderBuilder.setIconImageViewId(title.getId());
            }
        }

        Number rating;
        nativeAd = ad.getNativeAd();
        // The rating is used only when it is at least 3.0 after narrowing to float: 4.5 is bound,
        // while 2.9 and a null rating are both dropped.
        if (nativeAd != null &&
                (rating = nativeAd.getStarRating()) != null &&
                (((float) rating.doubleValue() >= 3.0F) ? rating : null) != null) {
            addedComponents.add(NativeComponent.STAR_RATING_VIEW);
            title = view.getStarRating();
            if (title != null) {
                binderBuilder.setStarRatingContentViewGroupId(title.getId());
            }
        }

        nativeAd = ad.getNativeAd();
        if (nativeAd != null && nativeAd.getOptionsView() != null) {
            addedComponents.add(NativeComponent.OPTIONS_VIEW);
            title = view.getOptions();
            if (title != null) {
                binderBuilder.setOptionsContentViewGroupId(title.getId());
            }
        }

        nativeAd = ad.getNativeAd();
        if (nativeAd != null && nativeAd.getMediaView() != null) {
            addedComponents.add(NativeComponent.MEDIA_VIEW);
            title = view.getMedia();
            if (title != null) {
                binderBuilder.setMediaContentViewGroupId(title.getId());
            }
        }

        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binderBuilder.build(), this.context);
        MaxNativeAdLoader adLoader = this.adLoader;
        // A null placement leaves the loader's placement as it was, so a placement set by an
        // earlier render stays in effect.
        if (placement != null) {
            adLoader.setPlacement(placement);
        }

        // adView is stored only after render returns, so if render throws, destroy still sees the
        // previous view.
        adLoader.render(maxNativeAdView, ad);
        this.adView = maxNativeAdView;

        // Always Success; failures surface as exceptions, which render turns into errors.
        return new Either.Success<>(new NativeAdapterView(maxNativeAdView, addedComponents));
    }

    @Override
    public Object render(NativeView view, String placement, Continuation<? super Either<? extends AdapterShowError, NativeAdapterView>> $completion) {
        // Returns its value directly without suspending, so the continuation is never used.
        XMediatorLogger.INSTANCE.info(tag, () -> logMessage("Render"));

        MaxAd ad = currentAd;
        if (ad != null) {
            try {
                return createAdapterView(view, ad, placement);
            } catch (Exception e) {
                XMediatorLogger.INSTANCE.error(tag, () -> logMessage("Render failed: " + e));
                return EitherKt.errorOf(new AdapterShowError.ShowFailed(100600, null));
            }
        } else {
            XMediatorLogger.INSTANCE.error(tag, () -> logMessage("Render failed: ad not loaded"));
            // Without a loaded ad, the error carries no code and the reason ad_not_loaded.
            return new Either.Error<>(new AdapterShowError.ShowFailed(null, "ad_not_loaded"));
        }
    }

    @Override
    public void load() {
        XMediatorLogger.INSTANCE.info(tag, () -> logMessage("Load"));

        // Set before the loop below, so an extra parameter with the same key is applied
        // afterwards.
        if (disableAutoRetries) {
            XMediatorLogger.INSTANCE.debug(tag, new DeferredActionSupplier(this, 9));
            adLoader.setExtraParameter("disable_auto_retries", "true");
        }

        // Re-applied on every load; this code never clears a key it set earlier.
        for (Map.Entry entry : (Set<Map.Entry>) extraParameters.entrySet()) {
            adLoader.setExtraParameter((String) entry.getKey(), (String) entry.getValue());
        }

        adLoader.loadAd();
    }

    @Override
    public LoadableListener getLoadListener() {
        return loadListener;
    }

    @Override
    public void setLoadListener(LoadableListener loadableListener) {
        loadListener = loadableListener;
    }

    @Override
    public AdapterShowListener getShowListener() {
        return showListener;
    }

    @Override
    public void setShowListener(AdapterShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public boolean isReady() {
        // Both conditions are needed: destroy clears ready and currentAd, and a ready flag without
        // an ad would make render fail.
        return ready && currentAd != null;
    }

    @Override
    public void destroy() {
        XMediatorLogger.INSTANCE.info(tag, () -> logMessage("Destroy"));

        // Teardown order: empty the rendered view, release the ad through the loader while
        // currentAd is still set, detach the listeners, then destroy the loader itself.
        ready = false;
        MaxNativeAdView nativeAd = adView;
        if (nativeAd != null) {
            nativeAd.removeAllViews();
        }
        adView = null;

        if (currentAd != null) {
            adLoader.destroy(currentAd);
        }

        currentAd = null;

        // Listeners are detached before the loader is destroyed, so the shared holder no longer
        // receives callbacks for this adapter.
        adLoader.setNativeAdListener(null);
        adLoader.setRevenueListener(null);
        adLoader.destroy();

        loadListener = null;
        showListener = null;

        // After this, getExpirationListener returns null.
        expirationHolder.setListener(null);
    }

    @Override
    public void setExpirationListener(AdapterExpirationListener expirationListener) {
        expirationHolder.setListener(expirationListener);
    }

    @Override
    public AdapterExpirationListener getExpirationListener() {
        return expirationHolder.listener;
    }
}

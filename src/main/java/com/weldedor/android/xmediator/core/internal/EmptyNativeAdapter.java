/*
 * A placeholder adapter that answers the loadable, showable, rewardable, native and banner
 * contracts without any network ad behind it. Load, destroy and setView do nothing, and the
 * listener setters only store what they receive so the getters can hand it back. Every attempt to
 * display fails: getView logs a warning and returns null, render returns an error result, and show
 * reports the unavailable ad (a show failure without details) to the show listener.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Activity;
import android.view.View;

import com.drabenex.xmediator.core.api.NativeView;
import com.drabenex.xmediator.core.domain.banner.BannerAdapter;
import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.drabenex.xmediator.core.domain.mediation.adapters.Rewardable;
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.drabenex.xmediator.core.domain.native_.NativeAdapter;
import com.drabenex.xmediator.core.domain.rewarded.RewardListener;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.coroutines.Continuation;

public final class EmptyNativeAdapter implements Loadable, Showable, Rewardable, NativeAdapter, BannerAdapter {
    /**
     * What render and show report: the ad is unavailable.
     */
    public static final AdapterShowError UNAVAILABLE = new AdapterShowError.ShowFailed(null, null);

    public LoadableListener loadListener;
    public boolean networkImpressionAware;
    public RewardListener rewardListener;
    public AdapterShowListener showListener;

    public static final String setAdPromiseEmbeddableMessage() {
        return "try to set AdPromiseEmbeddable";
    }

    @Override
    public void destroy() {
    }

    @Override
    public LoadableListener getLoadListener() {
        return this.loadListener;
    }

    @Override
    public boolean getNetworkImpressionAware() {
        return this.networkImpressionAware;
    }

    @Override
    public RewardListener getRewardListener() {
        return this.rewardListener;
    }

    @Override
    public AdapterShowListener getShowListener() {
        return this.showListener;
    }

    @Override
    public View getView() {
        // Logs a warning under the core log category; callers always receive null and must cope
        // with having no view.
        XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getCore(Category.Companion), EmptyNativeAdapter::setAdPromiseEmbeddableMessage);
        return null;
    }

    @Override
    public boolean isReady() {
        // Always claims to be ready even though nothing was loaded, so callers go on to show or
        // render and meet the failure there.
        return true;
    }

    @Override
    public void load() {
    }

    @Override
    public Object render(NativeView nativeView, String str, Continuation continuation) {
        // Never suspends and never throws; the unavailable-ad error comes back as a value,
        // whatever view or string is passed.
        return EitherKt.errorOf(UNAVAILABLE);
    }

    @Override
    public void setLoadListener(LoadableListener loadableListener) {
        this.loadListener = loadableListener;
    }

    @Override
    public void setNetworkImpressionAware(boolean z) {
        this.networkImpressionAware = z;
    }

    @Override
    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public void setShowListener(AdapterShowListener adapterShowListener) {
        this.showListener = adapterShowListener;
    }

    @Override
    public void setView(View view) {
    }

    @Override
    public void show(Activity activity) {
        // Throws NullPointerException for a null activity before the listener is touched.
        activity.getClass();
        AdapterShowListener adapterShowListener = this.showListener;
        // With no show listener set, the failure is dropped silently.
        if (adapterShowListener != null) {
            adapterShowListener.onFailedToShow(UNAVAILABLE);
        }
    }
}

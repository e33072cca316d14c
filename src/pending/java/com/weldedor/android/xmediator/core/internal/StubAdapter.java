/*
 * Fills each adapter role (load, show, reward, native and banner) without ever delivering an ad.
 * It reports itself ready, loads nothing, answers native render with an error, and answers show by
 * sending the same unavailable error to the show listener. getView logs a warning and returns
 * null. Listeners and the network-impression flag are only stored and returned, so callers get
 * back whatever they set.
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
import com.drabenex.xmediator.core.domain.native_.NativeAdapter;
import com.drabenex.xmediator.core.domain.rewarded.RewardListener;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import unnamed.IndexedMessage;

public final class StubAdapter implements Loadable, Showable, Rewardable, NativeAdapter, BannerAdapter {
    public LoadableListener loadListener;
    public boolean networkImpressionAware;
    public RewardListener rewardListener;
    public AdapterShowListener showListener;

    public StubAdapter() {
    }

    public static final String embeddableWarning() {
        return "try to set AdPromiseEmbeddable";
    }

    /**
     * Nothing is owned here, so destroy does nothing and the listeners stay set.
     */
    @Override
    public final void destroy() {
    }

    @Override
    public final LoadableListener getLoadListener() {
        return this.loadListener;
    }

    @Override
    public final boolean getNetworkImpressionAware() {
        return this.networkImpressionAware;
    }

    @Override
    public final RewardListener getRewardListener() {
        return this.rewardListener;
    }

    @Override
    public final AdapterShowListener getShowListener() {
        return this.showListener;
    }

    @Override
    public final View getView() {
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String str = AdRepoLog.adRepoTag;
        // Warns under the ad-repo tag with IndexedMessage 13 as the text, and returns null, so
        // callers get no view.
        logger.warning_brL6HTI(AdRepoLog.adRepoTag, new IndexedMessage(13));
        return null;
    }

    @Override
    public final boolean isReady() {
        // Always ready, so callers may go straight to show, which then fails.
        return true;
    }

    /**
     * load does nothing and never calls the load listener, so a caller waiting for a load callback
     * gets none.
     */
    @Override
    public final void load() {
    }


    @Override
    public final Object render(NativeView view, String placementId, unnamed.ContinuationCallback completion) {
        // Returns an error Either holding AdapterErrors.unavailable without suspending or touching
        // the view.
        return EitherKt.error(AdapterErrors.unavailable);
    }

    @Override
    public final void setLoadListener(LoadableListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public final void setNetworkImpressionAware(boolean z) {
        // Stored only; the getter is the only reader here.
        this.networkImpressionAware = z;
    }

    @Override
    public final void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public final void setShowListener(AdapterShowListener adapterShowListener) {
        this.showListener = adapterShowListener;
    }

    /**
     * The view passed in is dropped; getView still returns null.
     */
    @Override
    public final void setView(View view) {
    }

    @Override
    public final void show(Activity activity) {
        AdapterShowListener adapterShowListener = this.showListener;
        // With no show listener set, show has no effect; otherwise the listener gets
        // onFailedToShow with the unavailable error.
        if (adapterShowListener != null) {
            adapterShowListener.onFailedToShow(AdapterErrors.unavailable);
        }
    }
}

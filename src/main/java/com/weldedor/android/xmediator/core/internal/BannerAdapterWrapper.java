/*
 * Wraps a BannerAdapter so the caller's show listener can be attached after the wrapped adapter
 * has started reporting show events. The constructor installs a CollapseAction tied to this
 * wrapper as the wrapped adapter's show listener. Outcomes held in listeners are replayed through
 * ShowEventDispatcher when setShowListener is called. Loading, view, load-listener and
 * impression-awareness calls go straight to the wrapped adapter. Ad-space updates and expiration
 * listeners are forwarded only when the wrapped adapter implements the matching interface.
 */
package com.weldedor.android.xmediator.core.internal;

import android.view.View;

import com.drabenex.xmediator.core.domain.banner.AdSpaceUpdatable;
import com.drabenex.xmediator.core.domain.banner.BannerAdapter;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Delegates to the wrapped banner adapter. Queued show events are passed on to the show listener
 * once one is set.
 */
public final class BannerAdapterWrapper implements BannerAdapter, AdSpaceUpdatable, Expirable {

    /**
     * Held on the wrapper rather than on the wrapped adapter, whose own show listener stays the
     * CollapseAction until destroy.
     */
    public AdapterShowListener showListener;
    public final BannerAdapter wrappedAdapter;
    public final ArrayList<ShowOutcome> listeners;

    public BannerAdapterWrapper(BannerAdapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        this.listeners = new ArrayList<>();
        this.wrappedAdapter.setShowListener(new CollapseAction(this));
    }

    @Override
    public LoadableListener getLoadListener() {
        return wrappedAdapter.getLoadListener();
    }

    @Override
    public void setLoadListener(LoadableListener loadListener) {
        wrappedAdapter.setLoadListener(loadListener);
    }

    @Override
    public void updateAdSpace(String adSpace) {
        if(wrappedAdapter instanceof AdSpaceUpdatable) {
            ((AdSpaceUpdatable)wrappedAdapter).updateAdSpace(adSpace);
        }
    }

    @Override
    public void load() {
        wrappedAdapter.load();
    }

    @Override
    public AdapterShowListener getShowListener() {
        return this.showListener;
    }

    @Override
    public void setShowListener(AdapterShowListener showListener) {
        // The queue is copied and cleared before dispatching, so the loop runs over a snapshot. If
        // the new listener is null, the queued outcomes are thrown away rather than kept for a
        // later listener.
        List<ShowOutcome> enqueued = CollectionsKt.toList(listeners);
        listeners.clear();

        for (final ShowOutcome showOutcome : enqueued) {
            if (showListener != null) {
                ShowEventDispatcher.dispatchShowEvent(showListener, showOutcome);
            }
        }

        this.showListener = showListener;
    }

    @Override
    public void setNetworkImpressionAware(boolean networkImpressionAware) {
        wrappedAdapter.setNetworkImpressionAware(networkImpressionAware);
    }

    @Override
    public boolean getNetworkImpressionAware() {
        return wrappedAdapter.getNetworkImpressionAware();
    }

    @Override
    public void destroy() {
        wrappedAdapter.destroy();
        // After destroy, the wrapped adapter's show listener is cleared, which detaches the
        // CollapseAction that refers to this wrapper.
        wrappedAdapter.setShowListener(null);
    }

    @Override
    public void setExpirationListener(AdapterExpirationListener expirationListener) {
        if (wrappedAdapter instanceof Expirable) {
            ((Expirable) wrappedAdapter).setExpirationListener(expirationListener);
        }
    }

    @Override
    public AdapterExpirationListener getExpirationListener() {
        // Returns null when the wrapped adapter is not Expirable; in that case
        // setExpirationListener does nothing either.
        if (wrappedAdapter instanceof Expirable) {
            return ((Expirable) wrappedAdapter).getExpirationListener();
        }
        return null;
    }

    @Override
    public View getView() {
        return wrappedAdapter.getView();
    }

    @Override
    public void setView(View view) {
        wrappedAdapter.setView(view);
    }
}

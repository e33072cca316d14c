package com.weldedor.android.xmediator.core.internal;

import java.util.List;

/**
 * Tracks the best instance seen so far and notifies the listener only when a strictly better one
 * arrives.
 */
public final class BetterAdObserver2 implements AdObserver {
    public InstanceValue best;
    public Object listener;
    public final List observers;

    public BetterAdObserver2(List list, InstanceValue instanceValue) {
        this.observers = list;
        this.best = instanceValue;
    }

    @Override
    public final void onAdded(AdapterEntry entry) {
        AdInstance instance = entry.instance;
        // Builds the candidate from ecpm and priority, so compareByPriority decides which is
        // better.
        InstanceValue candidate = new InstanceValue(instance.ecpm, instance.meta.priority);
        // A tie keeps the current best and sends no notification.
        if (candidate.compareByPriority(this.best) > 0) {
            this.best = candidate;
            // listener must be a BestAdListener or null. When it is null, best still updates with
            // no callback.
            BestAdListener betterAdListener = (BestAdListener) this.listener;
            if (betterAdListener != null) {
                betterAdListener.onBetterAd(entry.placement);
            }
        }
    }

    @Override
    public final String toString() {
        return "BetterAdObserver";
    }
}

/*
 * Tracks the best-ranked ad instance seen so far and notifies a listener when a newly added
 * adapter entry beats it. Each onAdded builds a value from the instance's eCPM and configured
 * priority and compares it with the current best by priority.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

public final class BetterAdObserver2 implements AdapterEntryListener {
    public InstanceValue best;
    public BetterAdObserver listener;
    public final List<AdCache> sources;

    public BetterAdObserver2(List<AdCache> list, InstanceValue instanceValue) {
        this.sources = list;
        this.best = instanceValue;
    }

    @Override
    public final void onAdded(AdapterEntry entry) {
        AdInstance instance = entry.getInstance();
        InstanceValue candidate = new InstanceValue(instance.getEcpm(), instance.getConfig().getPriority());
        // The comparison must be strictly greater, so an equally ranked entry neither replaces
        // best nor fires the callback.
        if (candidate.compareByPriority(this.best) > 0) {
            this.best = candidate;
            // When listener is null, best still updates with no callback.
            BetterAdObserver betterAdListener = this.listener;
            if (betterAdListener != null) {
                betterAdListener.onStateChanged(entry.getGroup());
            }
        }
    }

    @Override
    public final String toString() {
        return "BetterAdObserver";
    }
}

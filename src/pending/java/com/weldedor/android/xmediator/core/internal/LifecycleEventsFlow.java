/*
 * Exposes one flow of lifecycle events, built at construction from a LifecycleFlowBuilder over the
 * shared androidx.lifecycle.k.j owner.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.bp2;
import unnamed.gp2;

public final class LifecycleEventsFlow {

    public final bp2 events;

    public LifecycleEventsFlow() {
        androidx.lifecycle.k lifecycleOwner = androidx.lifecycle.k.j;
        lifecycleOwner.getClass();
        this.events = gp2.n(gp2.j(new LifecycleFlowBuilder(lifecycleOwner, this, null)));
    }
}

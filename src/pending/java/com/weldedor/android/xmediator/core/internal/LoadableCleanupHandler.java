package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadableCleanupHandler implements Function1 {
    public final Loadable loadable;
    public final AdapterLoader2 owner;

    /**
     * Detaches a failed loadable and hands it on for destruction.
     */
    public LoadableCleanupHandler(Loadable loadable, AdapterLoader2 adapterLoader2) {
        this.loadable = loadable;
        this.owner = adapterLoader2;
    }

    @Override
    public final Object invoke(Object error) {
        Throwable throwable = (Throwable) error;
        // Clears the listener before destruction so the loadable cannot call back into the loader.
        this.loadable.setLoadListener(null);
        // The error itself is not used; every failure leads to the same cleanup.
        this.owner.errorMapper.invoke(new DestroyAction(this.loadable));
        return Unit.a;
    }
}

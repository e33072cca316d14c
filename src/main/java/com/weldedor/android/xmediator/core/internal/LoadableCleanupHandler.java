/*
 * Cleanup callback that takes a throwable and ignores it. It clears the loadable's load listener,
 * then hands destroy to the owner's error mapper.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadableCleanupHandler implements Function1<Throwable, Unit> {
    public final Loadable loadable;
    public final AdapterLoader2 owner;

    public LoadableCleanupHandler(Loadable loadable, AdapterLoader2 adapterLoader2) {
        this.loadable = loadable;
        this.owner = adapterLoader2;
    }

    @Override
    public final Unit invoke(Throwable throwable) {
        this.loadable.setLoadListener(null);
        // destroy is passed as a lambda, so the error mapper decides how it runs and what happens
        // if it fails.
        this.owner.getErrorMapper().invoke(() -> {
            this.loadable.destroy();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}

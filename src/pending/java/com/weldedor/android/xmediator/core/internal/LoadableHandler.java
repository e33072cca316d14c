package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;

import kotlin.jvm.functions.Function1;

/**
 * Load and unload operations on a Loadable; loadWith also takes a placement and callback.
 */
public interface LoadableHandler {
    void load(Loadable loadable);

    void loadWith(Loadable loadable, AdPlacement adPlacement, Function1 function1);

    void unload(Loadable loadable);
}

package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Expiration tracking of a Loadable: loadWith starts it with a placement and callback, unload stops
 * the callback, dispose forgets the loadable.
 */
public interface LoadableHandler {
    void dispose(Loadable loadable);

    void loadWith(Loadable loadable, AdPlacement adPlacement, Function1<? super AdapterExpirationInfo, Unit> function1);

    void unload(Loadable loadable);
}

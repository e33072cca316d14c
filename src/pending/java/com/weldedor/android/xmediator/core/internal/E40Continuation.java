/*
 * Suspension state for MapSource.initialize. Besides result and label, it has fields for an
 * application, a weak context reference, a network and an options map.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.domain.mediation.MediationNetwork;

import java.lang.ref.WeakReference;
import java.util.Map;

import unnamed.kb0;

public final class E40Continuation extends kb0 {

    public Application application;

    public WeakReference contextRef;

    public MediationNetwork networkName;

    public Map options;

    public Object result;

    public int label;

    public final MapSource owner;

    public E40Continuation(MapSource mapSource, kb0 continuation) {
        super(continuation);
        this.owner = mapSource;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        // Re-enters initialize with null for the map, the application and the reference, and
        // passes this object as the continuation.
        return owner.initialize((Map) null, (Application) null, (WeakReference) null, (kb0) this);
    }
}

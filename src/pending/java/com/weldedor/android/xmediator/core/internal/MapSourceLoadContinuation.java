/*
 * Holds the resume state for MapSource.load. It keeps the init request, the application, a weak
 * reference and other saved state across suspensions. On resume it stores the incoming value and
 * re-enters load with null arguments, passing itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.lang.ref.WeakReference;

import unnamed.ContinuationImpl;

public final class MapSourceLoadContinuation extends ContinuationImpl {
    public InitRequest request;
    public Application application;
    /**
     * Only a weak reference is kept, so holding this continuation does not by itself keep the
     * referent alive.
     */
    public WeakReference reference;
    public Object savedState;
    public Object result;
    public int label;
    public final MapSource mapSource;

    public MapSourceLoadContinuation(MapSource mapSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.mapSource = mapSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.mapSource.load((InitRequest) null, (Application) null, (WeakReference) null, this);
    }
}

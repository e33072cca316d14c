/*
 * Saved state for ApplicationInitializer.initialize, holding the config, the application, a weak
 * context reference and one other saved value across suspensions. On resume it stores the result,
 * sets the top bit of stateBits and calls initialize again with null arguments and this object, so
 * the saved fields are what the call continues with.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.lang.ref.WeakReference;

import unnamed.Continuation3;

public final class InitApplicationContinuation extends Continuation3 {
    public InitConfig config;
    public Application application;
    public Object savedValue;
    public Object result;
    public int stateBits;
    public final ApplicationInitializer initializer;
    public WeakReference weakContext;

    public InitApplicationContinuation(ApplicationInitializer initializer, Continuation3 continuation3) {
        super(continuation3);
        this.initializer = initializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.initializer.initialize((InitConfig) null, (Application) null, (WeakReference) null, (Continuation3) this);
    }
}

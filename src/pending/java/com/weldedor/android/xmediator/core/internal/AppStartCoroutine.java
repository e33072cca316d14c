/*
 * Coroutine body that calls initialize with the stored Application on every AttributesProvider in
 * AdapterRegistry.providers, in list order, and then returns Unit without suspending. create
 * copies the application into a new instance bound to the given continuation, and invoke runs that
 * copy, so each launch works on its own instance.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.l91;
import unnamed.nz6;
import unnamed.ta1;
import unnamed.va1;
import unnamed.zw5;

public final class AppStartCoroutine extends nz6 implements Function2 {
    public final Application application;

    public AppStartCoroutine(Application application, l91 continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final l91 create(Object obj, l91 continuation) {
        return new AppStartCoroutine(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppStartCoroutine) create((ta1) obj, (l91) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(obj);
        // The static list is read when the body runs, so a list assigned after construction is the
        // one used.
        for (AttributesProvider provider : (Iterable<AttributesProvider>) AdapterRegistry.providers) {
            provider.initialize(this.application);
        }
        return Unit.INSTANCE;
    }
}

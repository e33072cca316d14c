/*
 * Coroutine body that hands the Application to each MemoryCache2 in StartupComponents.components.
 * invoke builds a fresh task through create for every call and runs invokeSuspend with Unit, so an
 * instance keeps no state between runs beyond the application.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ContinuationCallback;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class AppStartupTask extends SuspendLambda implements Function2 {

    public final Application application;

    public AppStartupTask(Application application, ContinuationCallback continuationVar) {
        super(2, continuationVar);
        this.application = application;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationVar) {
        // The scope argument is ignored; only the application and continuation carry over.
        return new AppStartupTask(this.application, continuationVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppStartupTask) create((CoroutineScope) obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown here, before any component is touched.
        ResultKt.throwOnFailure(obj);
        // Components are attached in iteration order; an element that is not a MemoryCache2 throws
        // ClassCastException and stops the loop, leaving later ones unattached.
        for (MemoryCache2 memoryCache2 : (Iterable<MemoryCache2>) StartupComponents.components) {
            memoryCache2.attach(this.application);
        }
        return Unit.INSTANCE;
    }
}

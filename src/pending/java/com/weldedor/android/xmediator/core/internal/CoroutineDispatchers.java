/*
 * Supplies coroutine dispatchers in two ways. The static accessors return existing shared
 * dispatcher objects without creating anything. The three instance fields are wrapped in Lazy:
 * each one runs its factory only on the first read of its value and returns that same object
 * afterwards, so repeated reads never build a second dispatcher.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.CoroutineContexts;
import unnamed.CoroutineDispatcher;
import unnamed.DefaultDispatcherFactory;
import unnamed.Dispatchers2;
import unnamed.IoDispatcher;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.MainCoroutineDispatcher;
import unnamed.UnconfinedDispatcher;

public final class CoroutineDispatchers {
    public static final MainCoroutineDispatcher mainDispatcher() {
        return Dispatchers2.MAIN;
    }

    public static final MainCoroutineDispatcher defaultDispatcher() {
        CoroutineDispatcher dispatcher = Dispatchers2.MAIN;
        return CoroutineContexts.DEFAULT;
    }

    public static final UnconfinedDispatcher unconfinedDispatcher() {
        CoroutineDispatcher dispatcher = Dispatchers2.MAIN;
        return IoDispatcher.INSTANCE;
    }

    public final Lazy mainDispatcher = LazyKt.lazy(new com.moloco.sdk.service_locator.e(3));
    public final Lazy defaultDispatcher = LazyKt.lazy(new DefaultDispatcherFactory(7));
    public final Lazy unconfinedDispatcher = LazyKt.lazy(new com.moloco.sdk.service_locator.f(4));
}

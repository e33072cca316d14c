/*
 * Supplies coroutine dispatchers in two ways. The static accessors return existing shared
 * dispatcher objects without creating anything. The three instance fields are wrapped in Lazy:
 * each one runs its factory only on the first read of its value and returns that same object
 * afterwards, so repeated reads never build a second dispatcher.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import unnamed.DefaultDispatcherFactory;

public final class CoroutineDispatchers {
    public static final MainCoroutineDispatcher mainDispatcher() {
        return Dispatchers.getMain();
    }

    public static final CoroutineDispatcher defaultDispatcher() {
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        return Dispatchers.getDefault();
    }

    public static final CoroutineDispatcher unconfinedDispatcher() {
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        return Dispatchers.getIO();
    }

    public final Lazy<MainCoroutineDispatcher> mainDispatcher = LazyKt.lazy(CoroutineDispatchers::mainDispatcher);
    public final Lazy<CoroutineDispatcher> defaultDispatcher = LazyKt.lazy(new DefaultDispatcherFactory(7));
    public final Lazy<CoroutineDispatcher> unconfinedDispatcher = LazyKt.lazy(CoroutineDispatchers::unconfinedDispatcher);
}

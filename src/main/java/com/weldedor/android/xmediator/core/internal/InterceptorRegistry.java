/*
 * Keeps a process-wide set of HTTP interceptors ordered by priority and runs them as a chain for
 * each request that passes through the single registry instance.
 */
package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class InterceptorRegistry implements Interceptor {
    public static final InterceptorRegistry instance = new InterceptorRegistry();

    /**
     * Static and shared by all callers; a ConcurrentSkipListSet keeps items sorted, and an item
     * that compares equal to one already present is not added.
     */
    public static final ConcurrentSkipListSet interceptors = new ConcurrentSkipListSet<>();

    /**
     * Removes only interceptors whose runtime Kotlin class equals clazz exactly, so subclasses
     * stay. This set's iterator does not throw ConcurrentModificationException, so removing while
     * iterating is allowed.
     */
    public static void removeInterceptorsOfClass(KClass clazz) {
        Iterable s = interceptors;
        Iterator<PrioritizedItem> iterator = s.iterator();
        while (iterator.hasNext()) {
            if (matchesInterceptorClass(clazz, iterator.next())) {
                iterator.remove();
            }
        }
    }

    public static final boolean matchesInterceptorClass(KClass clazz, PrioritizedItem pa) {
        return JvmClassMappingKt.getKotlinClass(pa.interceptor.getClass()).equals(clazz);
    }

    /**
     * The chain is built from the registry's contents at the time of the call, so interceptors
     * added or removed during a request do not affect it; it starts with the chain's original
     * request.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        SortedSet list = CollectionsKt.toSortedSet(interceptors);
        InterceptorChain interceptorChain = new InterceptorChain(chain, list);
        return interceptorChain.proceed(chain.request());
    }

    public static void addInterceptor(Interceptor interceptor) {
        ConcurrentSkipListSet c = interceptors;
        // The priority comes from the interceptor's runtime class, so every instance of one class
        // gets the same order value.
        KClass clazz = JvmClassMappingKt.getKotlinClass(interceptor.getClass());
        PrioritizedItem item = new PrioritizedItem(InterceptorOrder.priorityOf(clazz), interceptor);
        c.add(item);
    }
}

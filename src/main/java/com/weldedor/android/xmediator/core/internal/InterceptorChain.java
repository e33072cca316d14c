/*
 * Wraps an OkHttp Interceptor.Chain so that a sorted set of PrioritizedItem interceptors runs
 * before the wrapped chain. Each proceed call advances a shared index and passes this same object
 * to the next interceptor, which calls proceed in turn. Once the index passes the end of the set,
 * the request goes to the wrapped chain. Timeouts, call and connection are forwarded unchanged,
 * while request() returns the latest request recorded by proceed.
 */
package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;
import java.util.SortedSet;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class InterceptorChain implements Interceptor.Chain {
    public final Interceptor.Chain chain;
    public final SortedSet interceptors;
    /**
     * Starts at -1 so the first proceed moves to element 0, and it never resets, so proceed calls
     * after the end go straight to the wrapped chain.
     */
    public int index;
    public Request currentRequest;
    
    public InterceptorChain(Interceptor.Chain chain, SortedSet interceptors) {
        this.chain = chain;
        this.interceptors = interceptors;
        this.index = -1;
        this.currentRequest = chain.request();
    }
    
    @Override
    public final Call call() {
        return chain.call();
    }
    
    @Override
    public final int connectTimeoutMillis() {
        return chain.connectTimeoutMillis();
    }
    
    @Override
    public final Connection connection() {
        return chain.connection();
    }
    
    @Override
    public final Response proceed(Request request) throws IOException {
        // A null request throws before the index advances.
        request.getClass();
        // Runs the registered interceptors in order, then hands over to the wrapped chain.
        if (++this.index >= this.interceptors.size()) {
            return this.chain.proceed(request);
        }
        // With two interceptors, proceed uses index 0, then 1, and at 2 hands over; elementAt
        // walks the set from its start on each step.
        Interceptor interceptor = ((PrioritizedItem) CollectionsKt.elementAt(this.interceptors, this.index)).interceptor;
        // Recorded before intercept so the interceptor sees this request through request(); the
        // request handed to the wrapped chain is not recorded.
        this.currentRequest = request;
        return interceptor.intercept(this);
    }
    
    @Override
    public final int readTimeoutMillis() {
        return chain.readTimeoutMillis();
    }
    
    @Override
    public final Request request() {
        return this.currentRequest;
    }
    
    @Override
    public final Interceptor.Chain withConnectTimeout(int timeout, TimeUnit unit) {
        unit.getClass();
        // Returns the wrapped chain's result, not this wrapper, so proceed on that result goes to
        // the wrapped chain directly.
        return this.chain.withConnectTimeout(timeout, unit);
    }
    
    @Override
    public final Interceptor.Chain withReadTimeout(int timeout, TimeUnit unit) {
        unit.getClass();
        return this.chain.withReadTimeout(timeout, unit);
    }
    
    @Override
    public final Interceptor.Chain withWriteTimeout(int timeout, TimeUnit unit) {
        unit.getClass();
        return this.chain.withWriteTimeout(timeout, unit);
    }
    
    @Override
    public final int writeTimeoutMillis() {
        return chain.writeTimeoutMillis();
    }
}

/*
 * Suspend block that stores the clock's current reading in its receiver under a key and then hands
 * the same reading to a callback as a duration. create copies the captured clock, key and callback
 * into a fresh instance that holds the receiver, and invoke runs that instance with Unit.
 * invokeSuspend finishes in one pass and returns Unit without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.TimeUnit2;
import unnamed.ev4;
import unnamed.li5;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

/**
 * Stores the current timestamp under the given preference key and passes it to the callback as a duration.
 */
public final class TimedCallbackCoroutine extends nz6 implements Function2 {
    public Object value;
    public final SessionTracker clock;
    public final li5.a key;
    public final Function1 callback;

    public TimedCallbackCoroutine(SessionTracker clock, li5.a key, Function1 callback, Continuation2 completion) {
        super(2, completion);
        this.clock = clock;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        TimedCallbackCoroutine coroutine = new TimedCallbackCoroutine(clock, key, callback, completion);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TimedCallbackCoroutine) this.create((ev4) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        va1 suspended = va1.COROUTINE_SUSPENDED;
        zw5.b(result);
        ev4 preferences = (ev4) this.value;
        long now = clock.clock.now();
        // The raw reading is stored, and the same number is converted with the MILLISECONDS unit
        // for the callback, so both record one instant.
        preferences.f(key, new Long(now));
        now = kotlin.time.c.h(now, TimeUnit2.MILLISECONDS);
        callback.invoke(new kotlin.time.b(now));
        return Unit.INSTANCE;
    }
}

/*
 * Suspend block that, given a scope, launches AwaitInitializer for the owner in that scope and
 * returns what CoroutineBuilders.launch returns, without waiting for the launched work. create and
 * invoke both build a new block holding the scope, so the owner is the only state shared between
 * runs.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.CoroutineBuilders;
import unnamed.nz6;
import unnamed.ta1;
import unnamed.va1;
import unnamed.zw5;

public final class LaunchCoroutineBlock extends nz6 implements Function2 {

    public Object scopeValue;
    public final InitializationHost owner;

    public LaunchCoroutineBlock(InitializationHost owner, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        LaunchCoroutineBlock block = new LaunchCoroutineBlock(owner, completion);
        block.scopeValue = value;
        return block;
    }

    /**
     * Builds a fresh block on each call, as create does, so repeated invocations never share
     * scopeValue.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        ta1 scope = (ta1) p1;
        Continuation2 completion = (Continuation2) p2;
        LaunchCoroutineBlock block = new LaunchCoroutineBlock(owner, completion);
        block.scopeValue = scope;
        return block.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        va1 suspended = va1.COROUTINE_SUSPENDED;
        zw5.b(result);
        return CoroutineBuilders.launch(
                (ta1) this.scopeValue,
                null,
                null,
                new AwaitInitializer(owner, null),
                3
        );
    }
}

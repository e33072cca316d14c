/*
 * Reacts to each VisibilityState handed in for a banner. create stores the state in L$0, invoke
 * runs the body at once, and invokeSuspend marks the captured ClientSession active when the state
 * is Shown. Any other state leaves the session untouched, so this class only ever sets active to
 * true and never resets it.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.l91;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

public final class VisibilityContinuation extends nz6 implements Function2 {
    public Object L$0;
    public final ClientSession $session;
    public final BannerImpressionTracker this$0;

    public VisibilityContinuation(ClientSession clientSession, BannerImpressionTracker bannerImpressionTracker, l91 continuation) {
        super(2, continuation);
        this.$session = clientSession;
        this.this$0 = bannerImpressionTracker;
    }

    @Override
    public final l91 create(Object obj, l91 continuation) {
        VisibilityContinuation visibilityContinuation = new VisibilityContinuation(this.$session, this.this$0, continuation);
        // L$0 carries the state into invokeSuspend; invoke passes the VisibilityState as obj.
        visibilityContinuation.L$0 = obj;
        return visibilityContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VisibilityContinuation visibilityContinuation = (VisibilityContinuation) create((VisibilityState) obj, (l91) obj2);
        Unit unit = Unit.INSTANCE;
        visibilityContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(obj);
        if (((VisibilityState) this.L$0) == VisibilityState.Shown) {
            this.$session.active = true;
            this.this$0.lifecycle.getClass();
            LifecycleState lifecycleState = LifecycleState.Created;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Suspending two-argument lambda that runs the dismissal steps for an AdViewController: an
 * optional out animation, then a notice to the controller's show listener.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ib0;
import unnamed.ov2;
import unnamed.ua3;

public final class DismissLambda extends ua3 implements Function2 {

    public final AdViewController owner;

    public final boolean animate;

    public DismissLambda(AdViewController adViewController, boolean z, ib0 continuation) {
        super(2, continuation);
        this.owner = adViewController;
        this.animate = z;
    }

    @Override
    public ib0 create(Object obj, ib0 continuation) {
        // Builds a fresh instance with the same controller and animate flag; the scope argument is
        // not stored.
        return new DismissLambda(owner, animate, continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // Casts the first argument to CoroutineScope, so any other type throws ClassCastException,
        // and runs the body on a new instance.
        return ((DismissLambda) create((CoroutineScope) obj, (ib0) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ov2.b(obj);

        // The animation is started before onDismissed, so the listener is notified only after
        // animateOut returns.
        if (animate) {
            owner.animateOut();
        }

        AdapterShowListener adapterShowListener = owner.showListener;
        if (adapterShowListener != null) {
            adapterShowListener.onDismissed();
        }

        return Unit.INSTANCE;
    }
}

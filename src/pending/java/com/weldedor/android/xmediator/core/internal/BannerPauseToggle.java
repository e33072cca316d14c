/*
 * Pauses or resumes a banner depending on a boolean handed to a two-argument suspend lambda.
 * create copies the banner into a new instance and unboxes the incoming value into active. invoke
 * runs invokeSuspend on that copy, so each value gets its own instance and the shared banner is
 * the only state they touch. The work runs synchronously and never suspends.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.Banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class BannerPauseToggle extends SuspendLambda implements Function2 {
    public boolean active;
    public final Banner banner;

    public BannerPauseToggle(Banner banner2, Continuation2 continuation) {
        super(2, continuation);
        this.banner = banner2;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        BannerPauseToggle toggle = new BannerPauseToggle(this.banner, continuation);
        // The cast and unboxing throw if the value is not a non-null Boolean, so callers must
        // always send true or false.
        toggle.active = (Boolean) value;
        return toggle;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((BannerPauseToggle) create(value, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // True resumes the banner and false pauses it; repeated equal values simply repeat the
        // same call.
        if (this.active) {
            this.banner.resume$com_weldedor_android_xmediator_core();
        } else {
            this.banner.pause$com_weldedor_android_xmediator_core();
        }
        return Unit.INSTANCE;
    }
}

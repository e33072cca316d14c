/*
 * A suspend lambda that reacts to a boolean visibility signal by resuming the banner when the
 * value is true and pausing it when the value is false. invoke unboxes the Boolean, and create
 * copies it into a new instance bound to the same banner. invokeSuspend then makes the call
 * without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.Banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class BannerVisibilityAction extends SuspendLambda implements Function2 {
    /**
     * Holds the visibility value captured by create; invokeSuspend reads it once.
     */
    public boolean visible;
    public final Banner banner;

    public BannerVisibilityAction(Banner banner, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.banner = banner;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        BannerVisibilityAction bannerVisibilityAction = new BannerVisibilityAction(this.banner, continuationCallback);
        bannerVisibilityAction.visible = ((Boolean) obj).booleanValue();
        return bannerVisibilityAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return ((BannerVisibilityAction) create(Boolean.valueOf(booleanValue), (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.visible;
        Banner banner = this.banner;
        // A repeated value calls the same method again, because nothing here compares the value
        // with the previous state.
        if (z) {
            banner.resume$com_weldedor_android_xmediator_core();
        } else {
            banner.pause$com_weldedor_android_xmediator_core();
        }
        return Unit.INSTANCE;
    }
}

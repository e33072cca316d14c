/*
 * Function0 that calls notifyLoadErrorAlreadyUsed on the FullscreenAdController given at
 * construction and returns Unit. The name and signature strings passed to super describe that
 * method as a Kotlin function reference.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.FunctionReferenceImpl;

public final class NotifyLoadErrorAlreadyUsedAdapter extends FunctionReferenceImpl implements Function0 {
    public NotifyLoadErrorAlreadyUsedAdapter(FullscreenAdController controller) {
        super(0, controller, FullscreenAdController.class, "notifyLoadErrorAlreadyUsed", "notifyLoadErrorAlreadyUsed()V", 0);
    }
    
    @Override
    public final Object invoke() {
        ((FullscreenAdController) receiver).notifyLoadErrorAlreadyUsed();
        return Unit.INSTANCE;
    }
}

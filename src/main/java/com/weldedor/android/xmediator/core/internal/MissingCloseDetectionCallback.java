package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MissingCloseDetectionCallback extends FunctionReferenceImpl implements Function0 {
    public MissingCloseDetectionCallback(FullscreenEventDetector detector) {
        // The name and descriptor strings must match checkMissingClose if that method is
        // renamed.
        super(0, detector, FullscreenEventDetector.class, "checkMissingClose", "checkMissingClose()V", 0);
    }

    @Override
    public final Object invoke() {
        ((FullscreenEventDetector) receiver).checkMissingClose();
        return Unit.INSTANCE;
    }
}

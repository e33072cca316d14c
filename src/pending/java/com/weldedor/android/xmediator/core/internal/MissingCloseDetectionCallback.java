package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.BoundFunctionReference;

public final class MissingCloseDetectionCallback extends BoundFunctionReference implements Function0 {
    public MissingCloseDetectionCallback(FullscreenEventDetector detector) {
        // The name and descriptor strings must match handleMissingCloseDetection if that method is
        // renamed.
        super(0, detector, FullscreenEventDetector.class, "handleMissingCloseDetection", "handleMissingCloseDetection()V", 0);
    }

    @Override
    public final Object invoke() {
        ((FullscreenEventDetector) receiver).handleMissingCloseDetection();
        return Unit.INSTANCE;
    }
}

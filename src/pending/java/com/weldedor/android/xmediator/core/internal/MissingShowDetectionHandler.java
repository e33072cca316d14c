package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ly2;

/**
 * Wraps FullScreenEventDetector.handleMissingShowDetection as a no-argument function, calling it
 * on the detector given at construction.
 */
public final class MissingShowDetectionHandler extends ly2 implements Function0 {
    public MissingShowDetectionHandler(FullScreenEventDetector fullScreenEventDetector) {
        // Arity 0, the bound detector, its owning class, and the method's name and signature.
        super(0, fullScreenEventDetector, FullScreenEventDetector.class, "handleMissingShowDetection", "handleMissingShowDetection()V", 0);
    }

    @Override
    public final Object invoke() {
        ((FullScreenEventDetector) this.receiver).handleMissingShowDetection();
        return Unit.INSTANCE;
    }
}

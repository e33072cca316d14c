package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to checkMissingShow on the given detector. The name and signature
 * strings must match that method for reflection and equality checks.
 */
public final class MissingShowDetectionRef extends FunctionReferenceImpl implements Function0 {
    public MissingShowDetectionRef(FullscreenEventDetector fullscreenEventDetector) {
        super(0, fullscreenEventDetector, FullscreenEventDetector.class, "checkMissingShow", "checkMissingShow()V", 0);
    }

    @Override
    public final Object invoke() {
        ((FullscreenEventDetector) this.receiver).checkMissingShow();
        return Unit.INSTANCE;
    }
}

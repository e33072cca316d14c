/*
 * Lets FullScreenEventDetector.handleMissingCloseDetection be passed around as a no-argument
 * callback bound to one detector.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.FunctionReference;

/**
 * Function reference to [FullScreenEventDetector.handleMissingCloseDetection] as a
 * [kotlin.jvm.functions.Function0].
 */
public final class MissingCloseDetectionAction extends FunctionReference implements Function0 {
    /**
     * @param fullScreenEventDetector target whose `handleMissingCloseDetection()` is bound.
     */
    public MissingCloseDetectionAction(FullScreenEventDetector fullScreenEventDetector) {
        // The arguments give arity 0, the bound detector as receiver, its class, the method name,
        // and the JVM descriptor "()V", meaning no parameters and a void return.
        super(0, fullScreenEventDetector, FullScreenEventDetector.class, "handleMissingCloseDetection", "handleMissingCloseDetection()V", 0);
    }

    @Override
    public final Object invoke() {
        ((FullScreenEventDetector) receiver).handleMissingCloseDetection();
        // Function0 must return a value, so the void call is followed by Unit.
        return Unit.INSTANCE;
    }
}

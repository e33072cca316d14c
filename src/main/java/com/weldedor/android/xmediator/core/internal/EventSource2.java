package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EventSource2 {
    boolean isRunning();
    /**
     * The listener hears how the banner's impression tracking ended.
     */
    void addListener(Function1<ImpressionResult, Unit> listener);
    void stop();
    /**
     * Defaults to doing nothing, so sources without resettable state need not override it.
     */
    default void reset() {}
}

package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function1;

public interface EventSource2 {
    boolean isRunning();
    void addListener(Function1 listener);
    void stop();
    /**
     * Defaults to doing nothing, so sources without resettable state need not override it.
     */
    default void reset() {}
}

/*
 * Builds, when invoked, the message that the memory monitor flag was saved to DataStore, appending
 * the captured boolean through StringHelper.normalize.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.StringHelper;

import kotlin.jvm.functions.Function0;

public final class MemoryMonitorSavedCall implements Function0 {
    public final boolean enabled;
    public MemoryMonitorSavedCall(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        return StringHelper.normalize("Memory monitor enabled saved to DataStore: ", this.enabled);
    }
}

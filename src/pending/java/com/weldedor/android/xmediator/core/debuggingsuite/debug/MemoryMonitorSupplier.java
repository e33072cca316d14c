/*
 * Builds, on demand, a value describing the stored boolean flag. The type code chooses between a
 * memory monitor status message and UserInfoActivity's toggle description.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.view.UserInfoActivity;
import com.weldedor.android.xmediator.core.internal.TextHelper;

import kotlin.jvm.functions.Function0;

public final class MemoryMonitorSupplier implements Function0 {
    public final int type;
    public final boolean enabled;

    public MemoryMonitorSupplier(boolean enabled, int type) {
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        boolean enabled = this.enabled;
        // Type 0 produces the memory monitor message. Any other code takes the describeToggle
        // branch, with the same flag passed through.
        switch (type) {
            case 0:
                return TextHelper.concat("Memory monitor enabled saved to DataStore: ", enabled);
            default:
                return ((UserInfoActivity.Companion) null).describeToggle(enabled);
        }
    }
}

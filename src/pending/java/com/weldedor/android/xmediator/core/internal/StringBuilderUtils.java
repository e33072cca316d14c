package com.weldedor.android.xmediator.core.internal;

import unnamed.ToStringHelper;

public abstract class StringBuilderUtils {
    /**
     * Passes all three arguments straight to ToStringHelper.build and returns its result.
     */
    public static String appendChar(StringBuilder sb, boolean z, char c) {
        return ToStringHelper.build(sb, z, c);
    }
}

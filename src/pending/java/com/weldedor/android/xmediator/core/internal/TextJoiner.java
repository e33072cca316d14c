package com.weldedor.android.xmediator.core.internal;

import unnamed.BundleCreatorCallback;

public abstract class TextJoiner {
    /**
     * Passes all three arguments straight to appendLongAndChar.
     */
    public static String join(StringBuilder sb, long value, char c) {
        return BundleCreatorCallback.appendLongAndChar(sb, value, c);
    }
}

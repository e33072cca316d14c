/*
 * Forwards a string range check to Checks.range, reordering the arguments to start, end, str.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Checks;

public abstract class CheckUtils {
    public static int checkRange(String str, int start, int end) {
        return Checks.range(start, end, str);
    }
}

/*
 * Forwards to HashUtils.indexOf, passing the two ints first and the string last.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.HashUtils;

public abstract class IndexHelper {
    public static int indexOfRange(String inner, int pred, int str) {
        return HashUtils.indexOf(pred, str, inner);
    }
}

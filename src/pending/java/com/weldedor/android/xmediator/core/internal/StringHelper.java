/*
 * Static pass-through: it forwards the input and the keepUppercase flag to TextUtils.normalize and
 * returns that result unchanged.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.TextUtils;

public abstract class StringHelper {
    public static String normalize(String input, boolean keepUppercase) {
        return TextUtils.normalize(input, keepUppercase);
    }
}

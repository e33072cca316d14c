/*
 * Delegates to StringFormat.appendException for the exception and builder and returns its string.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.StringFormat;

public abstract class ExceptionFormatter {
    public static String format(Exception exc, StringBuilder sb) {
        return StringFormat.appendException(exc, sb);
    }
}

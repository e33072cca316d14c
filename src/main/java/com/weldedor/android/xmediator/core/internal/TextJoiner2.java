package com.weldedor.android.xmediator.core.internal;

import java.util.List;

public abstract class TextJoiner2 {
    /**
     * Appends the list's text and the character to the builder and returns all its text.
     */
    public static String joinWith(StringBuilder sb, List list, char separator) {
        return sb.append(list).append(separator).toString();
    }
}

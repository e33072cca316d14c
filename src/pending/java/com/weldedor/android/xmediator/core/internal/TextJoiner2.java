package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import unnamed.ListTextAppender;

public abstract class TextJoiner2 {
    /**
     * Forwards straight to ListTextAppender.appendAndClose, which holds the joining rules.
     */
    public static String joinWith(StringBuilder sb, List list, char separator) {
        return ListTextAppender.appendAndClose(sb, list, separator);
    }
}

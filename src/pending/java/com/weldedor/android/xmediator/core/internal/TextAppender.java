/*
 * A static helper that passes the builder and four strings, in order, to
 * StringBuilderSupport.appendAll.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.StringBuilderSupport;

public abstract class TextAppender {
    public static void appendParams(StringBuilder sb, String input1, String input2, String input3, String input4) {
        StringBuilderSupport.appendAll(sb, input1, input2, input3, input4);
    }
}

/*
 * A static helper that appends four strings, in order, to the builder.
 */
package com.weldedor.android.xmediator.core.internal;

public abstract class TextAppender {
    public static void appendParams(StringBuilder sb, String input1, String input2, String input3, String input4) {
        sb.append(input1).append(input2).append(input3).append(input4);
    }
}

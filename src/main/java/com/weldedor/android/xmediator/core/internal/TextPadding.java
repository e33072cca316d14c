/*
 * Static helper that appends the number and the character to the builder and returns all its
 * text, as PaddedStringBuilder does.
 */
package com.weldedor.android.xmediator.core.internal;

public abstract class TextPadding {
   public static String appendPadded(StringBuilder builder, int width, char filler) {
      return builder.append(width).append(filler).toString();
   }
}

/*
 * Static helper that passes the builder, the width and the fill character to eb.d and returns its
 * String.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.eb;

public abstract class TextPadding {
   public static String appendPadded(StringBuilder builder, int width, char filler) {
      return eb.d(builder, width, filler);
   }
}

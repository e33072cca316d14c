/*
 * Produces, when invoked, a message that the AppLovin fullscreen activity was destroyed and its
 * detector is stopping.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log-message supplier built from tag; it gives the destroy message.
 */
public final class AppLovinDestroyMessage implements Function0 {
   public final int kind;
   public final String tag;

   public AppLovinDestroyMessage(String tag, int kind) {
      this.kind = kind;
      this.tag = tag;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         default:
            // concat puts the tag directly before the leading " - ", and the kind does not affect
            // the text.
            return this.tag.concat(" - AppLovinFullscreenActivity destroyed, stopping detector");
      }
   }
}

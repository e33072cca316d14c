package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

import unnamed.StringFormatter2;

/**
 * Lazy log-message supplier; kind picks the message and name is inserted into it.
 */
public final class AdapterCheckFunction0 implements Function0 {
   public final int kind;
   public final String name;

   public AdapterCheckFunction0(String name, int kind) {
      this.kind = kind;
      this.name = name;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return BackgroundService.message(this.name);
         case 1:
            return AdapterStatus.message(this.name);
         // Any kind other than 0 or 1 gives the classpath message.
         default:
            return StringFormatter2.concat("Adapter ", this.name, " not on classpath, nothing to block");
      }
   }
}

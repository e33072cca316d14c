/*
 * Supplies, only when invoked, the message that the named adapter is absent from the classpath and
 * so has nothing to block.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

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
         // Every kind gives the classpath message.
         default:
            // Example: a name of "Foo" yields "Adapter Foo not on classpath, nothing to block".
            return new StringBuilder().append("Adapter ").append(this.name).append(" not on classpath, nothing to block").toString();
      }
   }
}

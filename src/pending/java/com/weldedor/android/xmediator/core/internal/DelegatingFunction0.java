/*
 * Holds a call until it is invoked, picks the target by kind, and passes the three stored objects
 * through to it.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.core.Either;

import kotlin.jvm.functions.Function0;

import unnamed.MutableInt;

public final class DelegatingFunction0 implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public DelegatingFunction0(Object first, int kind, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         // Kind 0 runs CountedTask.run and any other kind goes to ResultProcessor.onSuccess. The
         // casts are checked only here, so a wrong object type fails at invoke rather than at
         // construction.
         case 0:
            return CountedTask.run((MutableInt) this.first, (TaskInput) this.second, this.third);
         default:
            return ResultProcessor.onSuccess((ResultProcessor) this.first, (ProcessRequest) this.second, (Either.Success) this.third);
      }
   }
}

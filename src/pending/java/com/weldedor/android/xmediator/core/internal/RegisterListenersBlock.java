/*
 * Suspending block whose receiver is a mutable preferences object. create makes a new block bound
 * to that object, and invoke creates one and runs it at once. invokeSuspend removes four keys: two
 * taken from this InitFallbackCache instance and two static on the class.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ev4;
import unnamed.l91;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

/**
 * Removes the scoped and the shared fallback entries from the preferences.
 */
public final class RegisterListenersBlock extends nz6 implements Function2 {
   public Object receiver;
   public final InitFallbackCache this$0;

   public RegisterListenersBlock(InitFallbackCache cache, l91 completion) {
      super(2, completion);
      this.this$0 = cache;
   }

   @Override
   public final l91 create(Object value, l91 $completion) {
      RegisterListenersBlock block = new RegisterListenersBlock(this.this$0, $completion);
      block.receiver = value;
      return block;
   }

   @Override
   public final Object invoke(Object mutablePreferences, Object continuation) {
      // The block body never suspends, so it is started directly with Unit as the resumed value.
      return ((RegisterListenersBlock)this.create((ev4)mutablePreferences, (l91)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      va1 suspended = va1.COROUTINE_SUSPENDED;
      zw5.b($result);
      ev4 mutablePreferences = (ev4)this.receiver;
      mutablePreferences.e(this.this$0.scopedFallbackKey);
      mutablePreferences.e(this.this$0.scopedSavedAtKey);
      mutablePreferences.e(InitFallbackCache.fallbackKey);
      mutablePreferences.e(InitFallbackCache.fallbackSavedAtKey);
      return Unit.INSTANCE;
   }
}

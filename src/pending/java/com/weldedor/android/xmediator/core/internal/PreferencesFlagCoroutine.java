/*
 * Sets the ConsentCoordinator child-directed key to true in a MutablePreferences, as a suspend
 * lambda that never suspends. invoke builds a fresh copy bound to the preferences and runs its
 * body at once.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class PreferencesFlagCoroutine extends SuspendLambda implements Function2 {
   public Object preferences;

   public PreferencesFlagCoroutine(ContinuationCallback completion) {
      super(2, completion);
   }

   @Override
   public final ContinuationCallback create(Object value, ContinuationCallback completion) {
      PreferencesFlagCoroutine coroutine = new PreferencesFlagCoroutine(completion);
      // The argument becomes the preferences that invokeSuspend will later cast and edit.
      coroutine.preferences = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      MutablePreferences preferences = (MutablePreferences) value;
      ContinuationCallback continuation = (ContinuationCallback) completion;
      PreferencesFlagCoroutine coroutine = new PreferencesFlagCoroutine(continuation);
      coroutine.preferences = preferences;
      // Runs the body directly with Unit, so the edit happens before invoke returns.
      return coroutine.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here, before the flag is written.
      ResultKt.throwOnFailure(result);
      ((MutablePreferences) this.preferences).set(ConsentCoordinator.CHILD_DIRECTED_KEY, Boolean.TRUE);
      return Unit.INSTANCE;
   }
}

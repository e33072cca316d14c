/*
 * A suspend lambda that shows a toast with the stored context and text. invoke uses create to
 * build a fresh copy bound to the given completion and runs its body at once. The body first
 * passes the resume result to ResultKt.throwOnFailure, then shows the toast and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ToastCoroutine extends SuspendLambda implements Function2 {
   public final Context context;
   public final String text;

   public ToastCoroutine(Context context, String str, ContinuationCallback continuationcallback) {
      super(2, continuationcallback);
      this.context = context;
      this.text = str;
   }

   @Override
   public final ContinuationCallback create(Object obj, ContinuationCallback completioncontinuation) {
      return (ContinuationCallback)(new ToastCoroutine(this.context, this.text, completioncontinuation));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ToastCoroutine)this.create((CoroutineScope)scope, (ContinuationCallback)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // A duration of 0 is Toast.LENGTH_SHORT.
      Toast.makeText(this.context, this.text, 0).show();
      return Unit.INSTANCE;
   }
}

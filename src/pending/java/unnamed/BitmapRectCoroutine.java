/*
 * Coroutine body that measures a rectangle of a bitmap with the helper's measurer and returns the
 * result boxed as an Integer. create copies the captured helper, bitmap and rect into a fresh
 * instance bound to the given continuation. invoke runs that copy's invokeSuspend with Unit, so
 * the body never suspends.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapRectCoroutine extends SuspendLambda implements Function1 {
    public final BitmapHelper this$0;
    public final Bitmap $bitmap;
    public final Rect $rect;

    public BitmapRectCoroutine(BitmapHelper helper, Bitmap bitmap, Rect rect, ContinuationCallback continuationCallback) {
        super(1, continuationCallback);
        this$0 = helper;
        $bitmap = bitmap;
        $rect = rect;
    }

    @Override
    public final ContinuationCallback create(ContinuationCallback continuationCallback) {
        return new BitmapRectCoroutine(this$0, $bitmap, $rect, continuationCallback);
    }

    @Override
    public final Object invoke(Object continuationCallback) {
        return ((BitmapRectCoroutine) create((ContinuationCallback) continuationCallback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, it is rethrown here before any measuring
        // happens; on a normal start the value is Unit.
        ResultKt.throwOnFailure(obj);
        int expr$iv = this$0.measurer.measure($bitmap, $rect);
        return new Integer(expr$iv);
    }
}

/*
 * A suspend lambda that shows a short toast with a string resource on the host controller's
 * context. It does nothing when that context is null. create copies the host and message id into a
 * new instance, and invoke runs it once with a Unit result.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToastCoroutine2 extends SuspendLambda implements Function2 {
    public final BrowserAdController host;
    public final int messageId;

    public ToastCoroutine2(BrowserAdController host, int messageId, ContinuationCallback completion) {
        super(2, completion);
        this.host = host;
        this.messageId = messageId;
    }

    @Override
    public final ContinuationCallback create(Object value, ContinuationCallback completion) {
        return new ToastCoroutine2(this.host, this.messageId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToastCoroutine2) this.create(scope, (ContinuationCallback) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so no toast is shown after an error.
        ResultKt.throwOnFailure(result);
        Context context = this.host.context;
        if (context != null) {
            // The text comes from messageId through the context, so messageId must be a valid
            // string resource id or getString throws.
            Toast.makeText(context, context.getString(this.messageId), 0).show();
        }

        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that shows a message in a dialog with a single OK button. create copies the
 * lambda for a new continuation, invoke runs create and then invokeSuspend, and invokeSuspend
 * builds the dialog on controller.b. The OK button goes through a ClickListenerWrapper around a
 * DismissClickListener for the controller.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ErrorDialogSuspendLambda extends SuspendLambdaBase implements Function2 {

    public final HyprMXBaseViewController controller;

    public final String message;

    public ErrorDialogSuspendLambda(HyprMXBaseViewController hyprMXBaseViewController, String str, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.controller = hyprMXBaseViewController;
        this.message = str;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        return new ErrorDialogSuspendLambda(this.controller, this.message, continuationCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorDialogSuspendLambda) create((CoroutineScope) obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any dialog is built.
        ResultUtils.throwOnFailure(obj);
        ClickListenerWrapper listener = new ClickListenerWrapper(new DismissClickListener(this.controller));
        // setCancelable(false) together with the outside-touch setting below leaves the OK button
        // as the only way to close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.controller.b).setMessage(this.message).setNegativeButton(this.controller.b.getString(android.R.string.ok), listener).setCancelable(false);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown only while controller.b is not finishing; the listener is attached
        // in either case.
        if (!this.controller.b.isFinishing()) {
            dialog.show();
        }
        // The wrapper can be bound only after create, because the dialog does not exist before
        // that.
        listener.attachTo(dialog);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine lambda body that, on its first resume, stops loading on the view reached through the
 * controller's s.b_4 field and then calls c() on s.
 */
package unnamed;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebTrafficStopTask extends SuspendLambda implements Function2 {
    public final HyprMXWebTrafficViewController controller;

    public WebTrafficStopTask(HyprMXWebTrafficViewController hyprMXWebTrafficViewController, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.controller = hyprMXWebTrafficViewController;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        // Each new instance is bound to the same controller but gets the continuation it is given.
        return new WebTrafficStopTask(this.controller, continuationCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored. A fresh instance is started right away with Unit as its
        // input.
        return new WebTrafficStopTask(this.controller, (ContinuationCallback) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume result is rethrown here, so neither view call runs after a failure.
        ResultKt.throwOnFailure(object);
        HyprMXBaseViewController viewController = this.controller;
        viewController.s.b_4.stopLoading();
        viewController.s.c();
        return Unit.INSTANCE;
    }
}

/*
 * Logs a debug line each time a banner visibility flag is delivered, as a Kotlin suspend lambda of
 * two arguments. invoke builds a fresh instance through create, which unboxes the Boolean into
 * visible, and then runs invokeSuspend at once. The body never suspends and always finishes with
 * Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BannerVisibilityHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean visible;

    public BannerVisibilityHandler(Continuation continuationCallback) {
        super(2, continuationCallback);
    }

    /**
     * Builds the message text on its own, so the logger receives a supplier and the string is
     * built only if that supplier is called.
     */
    public static final String visibilityMessage(boolean visible) {
        return TextHelper.concat("Banner lifecycle handler - Received visibility change: ", visible);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        BannerVisibilityHandler handler = new BannerVisibilityHandler(completion);
        // Unboxing throws a NullPointerException on a null value, and a value that is not a
        // Boolean fails the cast.
        handler.visible = ((Boolean) value).booleanValue();
        return handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BannerVisibilityHandler) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean visible = this.visible;
        String category = CategoryLoggersKt.getBannerLifecycle(Category.Companion);
        // The flag is copied to a local first, so the lambda captures the value rather than this
        // instance.
        XMediatorLogger.INSTANCE.debug(category, () -> visibilityMessage(visible));
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda of two arguments that logs a connectivity change at info level. create unboxes
 * the first argument into connected on a new instance, and invoke runs invokeSuspend on it at
 * once. The flag then picks the lost or restored message and tag. It never suspends and returns
 * Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class ConnectivityChangeLambda extends SuspendLambda implements Function2 {
    public boolean connected;

    public ConnectivityChangeLambda(ContinuationCallback completion) {
        super(2, completion);
    }

    /**
     * The messages are passed as method references, so the logger gets a supplier instead of a
     * built string.
     */
    public static final String lostConnectionMessage() {
        return "Device lost connection.";
    }

    public static final String restoredConnectionMessage() {
        return "Device restored connection.";
    }

    @Override
    public final ContinuationCallback create(Object value, ContinuationCallback completion) {
        ConnectivityChangeLambda lambda = new ConnectivityChangeLambda(completion);
        // A null or non-Boolean argument throws here, before anything is logged.
        lambda.connected = ((Boolean) value).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConnectivityChangeLambda) create(p1, (ContinuationCallback) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // false means the connection was lost and logs under ConnectivityLogTags.lostTag; true
        // logs the restored message under restoredTag.
        if (!this.connected) {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String category = ConnectivityLogTags.tag;
            companion.getClass();
            String str = ConnectivityLogTags.lostTag;
            logger.info_brL6HTI(str, ConnectivityChangeLambda::lostConnectionMessage);
        } else {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String category = ConnectivityLogTags.tag;
            companion.getClass();
            String str = ConnectivityLogTags.restoredTag;
            logger.info_brL6HTI(str, ConnectivityChangeLambda::restoredConnectionMessage);
        }
        return Unit.INSTANCE;
    }
}

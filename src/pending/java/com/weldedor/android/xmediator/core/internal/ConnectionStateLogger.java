/*
 * Logs device connectivity changes as a two-argument suspend lambda whose first argument is the
 * new connected state. Both create and invoke build a fresh instance and copy that Boolean into
 * isConnected before invokeSuspend reads it. invokeSuspend never suspends: it writes one info
 * line, under the disconnected tag when the state is false and under the connected tag when it is
 * true, and then returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ConnectionLostMessage;
import unnamed.ConnectionRestoredMessage;
import unnamed.Continuation2;
import unnamed.SuspendLambda;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;

public final class ConnectionStateLogger extends SuspendLambda implements Function2 {
    /**
     * Set by create or invoke before invokeSuspend runs; an instance built only through the
     * constructor keeps false and would log the lost-connection line.
     */
    public boolean isConnected;

    public ConnectionStateLogger(Continuation2 continuation) {
        super(2, continuation);
    }

    public static final String lostConnectionMessage() {
        return "Device lost connection.";
    }

    public static final String restoredConnectionMessage() {
        return "Device restored connection.";
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        ConnectionStateLogger logger = new ConnectionStateLogger(continuation);
        logger.isConnected = ((Boolean) obj).booleanValue();
        return logger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation2 continuation = (Continuation2) obj2;
        ConnectionStateLogger logger = new ConnectionStateLogger(continuation);
        logger.isConnected = booleanValue;
        // The Unit passed here is only the resume value; the state comes from the first argument,
        // which has already been copied into the new instance.
        return logger.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, so nothing is logged for a failed
        // resume.
        ResultKt.throwOnFailure(obj);
        // false leads to the lost-connection message and true to the restored one, each at info
        // level with its own tag.
        if (!this.isConnected) {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String tag = NetworkLogTags.TAG;
            companion.getClass();
            logger.info_brL6HTI(NetworkLogTags.DISCONNECTED_TAG, new ConnectionLostMessage(3));
        } else {
            XMediatorLogger logger2 = XMediatorLogger.INSTANCE;
            Category.Companion companion2 = Category.Companion;
            String tag = NetworkLogTags.TAG;
            companion2.getClass();
            logger2.info_brL6HTI(NetworkLogTags.CONNECTED_TAG, new ConnectionRestoredMessage(5));
        }
        return Unit.INSTANCE;
    }
}

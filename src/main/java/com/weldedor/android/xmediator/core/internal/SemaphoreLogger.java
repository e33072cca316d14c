/*
 * Sends debug and error messages to XMediatorLogger under the SEMAPHORE category, building each
 * from a tag string followed by the text a Function0 returns.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;

import unnamed.ActionDispatcher2;

public abstract class SemaphoreLogger {
    /**
     * Debug and error messages from this class share the SEMAPHORE category (a Category is its
     * marker string on the JVM).
     */
    public static final String CATEGORY = "SEMAPHORE";

    public static final void debug(String str, Function0 function0) {
        // getClass() rejects a null supplier before anything is logged.
        function0.getClass();
        XMediatorLogger.INSTANCE.debug(CATEGORY, new ActionDispatcher2(3, str, function0));
    }

    public static final void error(String str, Function0 function0) {
        function0.getClass();
        XMediatorLogger.INSTANCE.error(CATEGORY, () -> errorMessage(str, function0));
    }

    public static final String debugMessage(String str, Function0 function0) {
        // An empty tag drops the separator: tag "lock" with text "held" gives "lock -> held",
        // while tag "" gives just "held".
        return new StringBuilder().append(str.length() == 0 ? "" : str.concat(" -> ")).append((String) function0.invoke()).toString();
    }

    public static final String errorMessage(String str, Function0 function0) {
        return new StringBuilder().append(str.length() == 0 ? "" : str.concat(" -> ")).append((String) function0.invoke()).toString();
    }
}

package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;


/**
 * Logs under the ad repository category, with the message passed as a function. The $lambda methods build
 * the text as "str -> value", so a message of "load" with a function returning "ok" gives "load ->
 * ok".
 */
public abstract class LazyLogger {
    public static final void debug(String str, Function0 function0) {
        XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getAdRepoTag(Category.Companion), () -> debug$lambda$0(str, function0));
    }

    public static final String debug$lambda$0(String str, Function0 function0) {
        // function0 must return a String, or the cast fails.
        return new StringBuilder(str).append(" -> ").append((String) function0.invoke()).toString();
    }

    public static final void info(String str, Function0 function0) {
        XMediatorLogger.INSTANCE.info(CategoryLoggersKt.getAdRepoTag(Category.Companion), () -> info$lambda$0(str, function0));
    }

    public static final String info$lambda$0(String str, Function0 function0) {
        return new StringBuilder(str).append(" -> ").append((String) function0.invoke()).toString();
    }

    public static final void warning(String str, Function0 function0) {
        XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getAdRepoTag(Category.Companion), () -> warning$lambda$1(str, function0));
    }

    public static final String warning$lambda$1(String str, Function0 function0) {
        return new StringBuilder(str).append(" -> ").append((String) function0.invoke()).toString();
    }
}

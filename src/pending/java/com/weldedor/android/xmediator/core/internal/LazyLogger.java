package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;

import unnamed.MultiPurposeEventHandler;
import unnamed.StringBuilderUtils;

/**
 * Logs under AdRepoLog.category, with the message passed as a function. The $lambda methods build
 * the text as "str -> value", so a message of "load" with a function returning "ok" gives "load ->
 * ok".
 */
public abstract class LazyLogger {
    public static final void debug(String str, Function0 function0) {
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        xMediatorLogger.debug_brL6HTI(AdRepoLog.category,
                new com.weldedor.android.xmediator.core.banner.BannerDispatchFunction(4, str, function0));
    }

    public static final String debug$lambda$0(String str, Function0 function0) {
        // function0 must return a String, or the cast fails.
        return StringBuilderUtils.concat(str, " -> ").append((String) function0.invoke()).toString();
    }

    public static final void info(String str, Function0 function0) {
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        xMediatorLogger.info_brL6HTI(AdRepoLog.category, new MultiPurposeEventHandler(5, str, function0));
    }

    public static final String info$lambda$0(String str, Function0 function0) {
        return StringBuilderUtils.concat(str, " -> ").append((String) function0.invoke()).toString();
    }

    public static final void warning(String str, Function0 function0) {
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        xMediatorLogger.warning_brL6HTI(AdRepoLog.category,
                new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.n(2, str, function0));
    }

    public static final String warning$lambda$1(String str, Function0 function0) {
        return StringBuilderUtils.concat(str, " -> ").append((String) function0.invoke()).toString();
    }
}

/*
 * Static helpers that log at info, warning or debug level, all under LogConstants.CATEGORY,
 * placing a caller-given tag before a lazily supplied message. Each wraps the caller's supplier in
 * another lazy lambda, so the text is built only if the logger evaluates it. The helpers at the
 * bottom give the format: the tag, then " -> ", then the supplied text.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;

import unnamed.InfoLambda0;
import unnamed.StringBuilderFactory;
import unnamed.WarningLambda;

public abstract class LogUtils {
    /**
     * A null supplier fails here with NullPointerException from getClass, before anything reaches
     * the logger; warning and debug behave the same.
     */
    public static final void info(String str, final Function0<String> function0) {
        function0.getClass();
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String str2 = LogConstants.TAG;
        companion.getClass();
        xMediatorLogger.info_brL6HTI(LogConstants.CATEGORY, new InfoLambda0(2, str, function0));
    }

    public static final void warning(String str, final Function0<String> function0) {
        function0.getClass();
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String str2 = LogConstants.TAG;
        companion.getClass();
        xMediatorLogger.warning_brL6HTI(LogConstants.CATEGORY, new WarningLambda(3, str, function0));
    }

    public static final void debug(String str, final Function0<String> function0) {
        function0.getClass();
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String str2 = LogConstants.TAG;
        companion.getClass();
        xMediatorLogger.debug_brL6HTI(LogConstants.CATEGORY, new DispatchFunction0(2, str, function0));
    }

    public static final String debug$lambda$2(String tag, Function0 message) {
        // Example: tag "IAFSequenceIterator" and supplied text "Empty cache" give
        // "IAFSequenceIterator -> Empty cache".
        return StringBuilderFactory.withSeparator(tag, " -> ").append((String) message.invoke()).toString();
    }

    public static final String info$lambda$0(String tag, Function0 message) {
        return StringBuilderFactory.withSeparator(tag, " -> ").append((String) message.invoke()).toString();
    }

    public static final String warning$lambda$1(String tag, Function0 message) {
        return StringBuilderFactory.withSeparator(tag, " -> ").append((String) message.invoke()).toString();
    }
}

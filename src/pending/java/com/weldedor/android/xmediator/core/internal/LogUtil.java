/*
 * Logging helpers for the AD-PROVIDER category, plus two message builders that join an optional
 * prefix to text produced on demand.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;

import unnamed.InfoLambda;

public abstract class LogUtil {
    public static final String TAG = Category.constructor_impl("AD-PROVIDER");

    /**
     * The supplier is handed on inside an InfoLambda rather than called here.
     */
    public static final void logInfo(Function0 function0) {
        function0.getClass();
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        Category.Companion.getClass();
        logger.info_brL6HTI(TAG, new InfoLambda(function0, 3));
    }

    /**
     * An empty prefix returns the supplier's text alone; otherwise the two are joined with " -> ".
     * Example: "waterfall" and "loaded" give "waterfall -> loaded". prependContext behaves
     * identically.
     */
    public static final String prependScope(String str, Function0 function0) {
        if (str.length() == 0) {
            str = "";
        } else {
            str = str + " -> ";
        }
        return str + ((String) function0.invoke());
    }

    public static final String prependContext(String str, Function0 function0) {
        if (str.length() == 0) {
            str = "";
        } else {
            str = str + " -> ";
        }
        return str + ((String) function0.invoke());
    }

    /**
     * Unlike logInfo, the scope string travels with the supplier into DebugLambda.
     */
    public static final void logDebug(String str, Function0 function0) {
        function0.getClass();
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        Category.Companion.getClass();
        logger.debug_brL6HTI(TAG, new DebugLambda(0, str, function0));
    }
}

/*
 * Sends ad-provider log messages to XMediatorLogger under one category. Each message comes as a
 * Function0 that is invoked only inside the lambda handed to the logger. Debug messages gain a
 * provider prefix; info messages pass through unchanged.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;


public abstract class AdProviderLog {
    /**
     * Category for every message logged through this class (a Category, which Java sees as its
     * marker string).
     */
    public static final String CATEGORY = "AD-PROVIDER";

    public static final void logInfo(@NotNull Function0 debugMessage) {
        XMediatorLogger.INSTANCE.info(AdProviderLog.CATEGORY, () -> (String) debugMessage.invoke());
    }

    /**
     * Id "p1" and message "loaded" give "p1 -> loaded"; an empty id gives just "loaded".
     */
    public static final String prefixedMessage(String providerId, Function0 message) {
        return new StringBuilder().append(providerId.length() == 0 ? "" : providerId.concat(" -> ")).append((String) message.invoke())
                .toString();
    }

    /**
     * Formats exactly as prefixedMessage; this is the variant that logDebug uses.
     */
    public static final String prefixedDebugMessage(String providerId, Function0 message) {
        return new StringBuilder().append(providerId.length() == 0 ? "" : providerId.concat(" -> ")).append((String) message.invoke())
                .toString();
    }

    public static final void logDebug(@NotNull String providerId, @NotNull Function0 debugMessage) {
        XMediatorLogger.INSTANCE.debug(AdProviderLog.CATEGORY, () -> prefixedDebugMessage(providerId, debugMessage));
    }
}

/*
 * Turns an SDK init response into a pair: whether bid sessions are enabled, and the session
 * inactivity timeout in milliseconds.
 */
package com.moloco.sdk.internal.bidsession;

import androidx.compose.runtime.internal.StabilityInferred;

import com.moloco.sdk.Init;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class BidSessionConfigParser {
    public static final int STABILITY_VERSION = 0;
    @NotNull
    public static final BidSessionConfigParser INSTANCE = new BidSessionConfigParser();

    @NotNull
    public final Pair<Boolean, Long> parseBidSessionConfig(@NotNull Init.SDKInitResponse response) {
        response.getClass();
        Init.SDKInitResponse.BidSessionConfig bidSessionConfig = null;
        if (response.hasBidSessionConfig()) {
            bidSessionConfig = response.getBidSessionConfig();
        }
        int n = 0;
        if (bidSessionConfig != null) {
            n = bidSessionConfig.getBidSessionInactivityTimeoutMinutes();
        }
        // A missing config or a timeout of zero or less falls back to 30 minutes, which is
        // 1,800,000 ms. For example, 5 minutes gives 5 * 60 * 1000 = 300,000 ms, and the 60L makes
        // the product a long.
        long timeoutMillis = n > 0 ? n * 60L * 1000 : 30L * 60 * 1000;
        // With no bid session config, enabled stays false whatever the timeout is.
        boolean enabled = false;
        if (bidSessionConfig != null) {
            enabled = bidSessionConfig.getEnabled();
        }
        return TuplesKt.to(enabled, timeoutMillis);
    }
}

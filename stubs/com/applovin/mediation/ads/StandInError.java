/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. Errors of the stand-in network, with the SDK's codes.
 */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;

final class StandInError implements MaxError {
    static final int FULLSCREEN_AD_NOT_READY = -24;

    private final int code;
    private final String message;

    StandInError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getMediatedNetworkErrorMessage() {
        return "";
    }

    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return new StandInWaterfall(null);
    }
}

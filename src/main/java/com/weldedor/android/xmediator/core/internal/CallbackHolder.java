/*
 * Pairs a required AdPlacement with a callback function; the constructor rejects a null placement,
 * but the callback may be null.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public Function1 callback;
    public AdPlacement instance;

    public CallbackHolder(AdPlacement adPlacement, Function1 function1) {
        adPlacement.getClass();
        this.instance = adPlacement;
        this.callback = function1;
    }
}

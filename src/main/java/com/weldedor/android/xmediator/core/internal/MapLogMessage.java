/*
 * Lazy log-message supplier over a map. Every variant prints Set extra params followed by the map's
 * toString.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MapLogMessage implements Function0 {

    public final int variant;

    public final Map map;

    public MapLogMessage(Map map, int variant) {
        this.variant = variant;
        this.map = map;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default:
                return "Set extra params " + this.map;
        }
    }
}

/*
 * One-argument mapper selected by type. Type 0 treats the input as a Field for
 * AppLovinCreativeDetector.fieldName, type 1 treats it as a Context for
 * com.chartboost.sdk.impl.ok.e, and any other type treats it as a com.inmobi.media.g40 for
 * com.inmobi.media.s40.b.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function1;

public final class SwitchingMapper implements Function1 {
    public final int type;

    public SwitchingMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object value) {
        switch (type) {
            case 0:
                return AppLovinCreativeDetector.fieldName((Field) value);
            case 1:
                return com.chartboost.sdk.impl.ok.e((Context) value);
            default:
                return com.inmobi.media.s40.b((com.inmobi.media.g40) value);
        }
    }
}

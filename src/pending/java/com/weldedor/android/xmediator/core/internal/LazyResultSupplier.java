/*
 * Deferred text producer: kind picks which static helper receives input when invoke runs. 0 goes
 * to LoadResultMapper.revenuePrecisionMessage, 1 to WaterfallCache.savePlacementMessage, and any
 * other value, negatives included, to ConsentStateBuilder.describeGppSectionId.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class LazyResultSupplier implements Function0 {

    public final int kind;
    public final String input;

    /**
     * Argument order is string first, then kind.
     */
    public LazyResultSupplier(String str, int i) {
        this.kind = i;
        this.input = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String str = this.input;
                return LoadResultMapper.revenuePrecisionMessage(str);
            }
            case 1: {
                String str2 = this.input;
                return WaterfallCache.savePlacementMessage(str2);
            }
            default: {
                String str3 = this.input;
                return ConsentStateBuilder.describeGppSectionId(str3);
            }
        }
    }
}

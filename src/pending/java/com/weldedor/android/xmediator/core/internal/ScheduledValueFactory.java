/*
 * Lazy log-message supplier holding two longs. Variant 0 builds the text with
 * ScheduleLog.scheduleMessage and any other variant with RangeLog.rangeMessage, both receiving
 * first and then second.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ScheduledValueFactory implements Function0 {

    public final int variant;

    public final long first;

    public final long second;

    public ScheduledValueFactory(long first, long second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ScheduleLog.scheduleMessage(this.first, this.second);
            default:
                return RangeLog.rangeMessage(this.first, this.second);
        }
    }
}

/*
 * TimeWindow of fixed length that stores its duration as a long. It compares equal only to other
 * RollingWindow instances and prints as "RollingWindow(duration=...)".
 */
package com.weldedor.android.xmediator.core.internal;

public final class RollingWindow extends TimeWindow {
    public final long duration;

    public RollingWindow(long j) {
        this.duration = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other TimeWindow type is unequal, even if it has the same length.
        if (!(obj instanceof RollingWindow)) {
            return false;
        }
        RollingWindow rollingWindow = (RollingWindow) obj;
        return this.duration == rollingWindow.duration;
    }

    @Override
    public final int hashCode() {
        long duration = this.duration;
        // Hashes the raw long value.
        return Long.hashCode(duration);
    }

    @Override
    public final String toString() {
        return "RollingWindow(duration=" + this.duration + ")";
    }
}

/*
 * Measure that holds a float percentage, with value-based equality and hashing and a
 * "Percentage(value=...)" string form.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.GeneratedCodeHelpers;

public final class Percentage extends Measure {
    public final float value;

    public Percentage(float f) {
        this.value = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Percentage)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0. This keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.value, ((Percentage) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return GeneratedCodeHelpers.appendClosing(new StringBuilder("Percentage(value="), this.value, ')');
    }
}

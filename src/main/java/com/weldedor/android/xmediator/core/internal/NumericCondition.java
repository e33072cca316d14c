/*
 * Checks a metric against a threshold predicate. A ValueCondition compares its number with the
 * predicate's threshold under the chosen operator, an EmptyCondition fails every check, and any
 * other subclass throws.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.NoWhenBranchMatchedException;

/**
 * A metric's value as capping rules test it: a counted value or none.
 */
public abstract class NumericCondition {

    public final boolean satisfiesThreshold(Predicate2 threshold) {
        if (this instanceof ValueCondition) {
            double actual = ((ValueCondition) this).value;
            // Operator ordinals 0 to 5 mean <, <=, >, >=, == and !=, so reordering that enum
            // changes every rule. For example, value 3 with ordinal 1 and threshold 3 passes.
            switch (threshold.operator.ordinal()) {
                case 0:
                    return actual < threshold.threshold;
                case 1:
                    return actual <= threshold.threshold;
                case 2:
                    return actual > threshold.threshold;
                case 3:
                    return actual >= threshold.threshold;
                case 4:
                    return actual == threshold.threshold;
                case 5:
                    return actual != threshold.threshold;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else if (this instanceof EmptyCondition) {
            // Having no value fails even the != test.
            return false;
        }
        throw new NoWhenBranchMatchedException();
    }
}

/*
 * Logging helpers for batch events: a category named BATCH-EVENTS and a formatter that turns
 * attribute lists into name-value text.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BatchEventUtils {
    public static final String CATEGORY = Category.constructor_impl("BATCH-EVENTS");

    public static final CharSequence describe(BatchEventAttribute attribute) {
        return attribute.name + ": " + attribute.value;
    }

    public static final String format(List list) {
        // Each item is cast to BatchEventAttribute and rendered as "name: value"; for example,
        // name "a" with value 1 gives "a: 1".
        return CollectionsKt.O(list, null, null, null, item -> describe((BatchEventAttribute) item), 31);
    }
}

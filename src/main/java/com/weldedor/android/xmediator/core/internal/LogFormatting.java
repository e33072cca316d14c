/*
 * Formats batch events for logging as "id: event" entries joined by commas, and holds the log tag
 * used for them.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;


public abstract class LogFormatting {
    public static final String BATCH_TAG;
    
    static {
        BATCH_TAG = "BATCH-EVENTS";
    }
    
    public static final CharSequence formatEntry(final BatchEvent batchEvent) {
        return batchEvent.getId() + ": " + batchEvent.getEvent();
    }
    
    /**
     * An empty list yields an empty string. The limit of -1 means nothing is cut off, so the "..."
     * marker never appears.
     */
    public static final String joinEntries(final List list) {
        // Only the transform differs from the defaults.
        return CollectionsKt.joinToString(list, ", ", "", "", -1, "...", item -> formatEntry((BatchEvent) item));
    }
}

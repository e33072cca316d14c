package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.IssueMapper;

public abstract class LogFormatting {
    public static final String BATCH_TAG;
    
    static {
        BATCH_TAG = Category.constructor_impl("BATCH-EVENTS");
    }
    
    /**
     * Formats as "eventId: event"; id 42 with event click gives "42: click".
     */
    public static final CharSequence formatEntry(final BatchEvent batchEvent) {
        return batchEvent.eventId + ": " + batchEvent.event;
    }
    
    public static final String joinEntries(final List list) {
        // 31 is the default-argument mask; only the transform is supplied.
        return CollectionsKt.X(list, null, null, null, new IssueMapper(3), 31);
    }
}

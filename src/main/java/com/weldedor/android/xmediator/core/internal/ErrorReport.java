/*
 * Immutable record of one error report: an id, a type, a timestamp and optional context such as
 * component, message, thread details, stack trace, active toggles, A/B tests and a fallback
 * strategy. Every field is public and final and is set once by the constructor. The init-error
 * path fills only some fields and passes null for the rest.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;
import java.util.Set;

public final class ErrorReport {
    public final List abTests;
    public final Set toggles;
    public final String fallbackStrategy;
    public final Integer threadCount;
    public final String threadName;
    public final String type;
    public final String component;
    public final String stacktrace;
    public final String message;
    public final String id;
    /**
     * Holds seconds, not milliseconds, when built by InitErrorReporter, which divides the clock
     * reading by 1000.
     */
    public final long timestamp;
    
    /**
     * Parameters come in a different order from the field declarations, so callers must follow
     * this list. Any reference argument, including null, is stored as given.
     */
    public ErrorReport(final String id, final String type, final long timestamp, final String component, final String message, final Integer threadCount, final String stacktrace, final Set toggles, final List abTests, final String fallbackStrategy, final String threadName) {
        super();
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.component = component;
        this.message = message;
        this.threadCount = threadCount;
        this.stacktrace = stacktrace;
        this.toggles = toggles;
        this.abTests = abTests;
        this.fallbackStrategy = fallbackStrategy;
        this.threadName = threadName;
    }
    
    @Override
    public final String toString() {
        return "ErrorReport(id=" + this.id + ", type=" + this.type + ", timestamp=" + this.timestamp + ", component=" + this.component + ", message=" + this.message + ", threadCount=" + this.threadCount + ", stacktrace=" + this.stacktrace + ", toggles=" + this.toggles + ", abTests=" + this.abTests + ", fallbackStrategy=" + this.fallbackStrategy + ", threadName=" + this.threadName + ')';
    }
}

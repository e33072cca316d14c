/*
 * Turns crashes into "crash" error reports built by DeviceSignalsCollector and writes them to the
 * error report store. An AttributedError goes through the collector's StackTraceFormatter for a
 * sanitized message and a formatted trace. A bare Throwable is sent with its raw message and its
 * stack frames joined by "|".
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.collections.ArraysKt;

public final class CrashReporter {
    public final DeviceSignalsCollector eventFactory;
    public final ErrorReportRepository eventSink;

    public CrashReporter(DeviceSignalsCollector factory, ErrorReportRepository sink) {
        this.eventFactory = factory;
        this.eventSink = sink;
    }

    public final void reportCrash(AttributedError event) {
        DeviceSignalsCollector adRequestFactory = this.eventFactory;
        StackTraceFormatter idSource = adRequestFactory.body;
        String message;
        String stackTrace;
        try {
            // The message comes from describeThrowable and the trace from formatThrowable with the
            // matched frame. Any throwable from either call lands in the catch below.
            message = StackTraceFormatter.Companion.describeThrowable(event.throwable, false, 1000);
            stackTrace = idSource.formatThrowable(event.throwable, event.frame);
        } catch (Throwable e) {
            // Fall back to the exception's class name when the details cannot be built
            String name;
            try {
                name = event.throwable.getClass().getName();
            } catch (Throwable nameError) {
                name = null;
            }
            // If even getClass().getName() throws, the message becomes null. The stack trace is
            // always an empty string on this path.
            message = name;
            stackTrace = "";
        }
        // The component is the attributed category's name, and the thread name is passed through.
        ErrorReport eventRequest = adRequestFactory.createRequest("crash", event.category.name, message, stackTrace, event.threadName);
        this.eventSink.writeError(eventRequest);
    }

    /**
     * The message can be null when the throwable has none. No extra is sent on this path.
     */
    public final void reportCrash(Throwable throwable, AdCategory context) {
        DeviceSignalsCollector adRequestFactory = this.eventFactory;
        String message = throwable.getMessage();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // Frames use StackTraceElement text joined by "|", for example
        // "a.B.c(B.java:10)|a.D.e(D.java:20)".
        ErrorReport eventRequest = adRequestFactory.createRequest("crash", context.name, message, ArraysKt.joinToString(stackTrace, "|", "", "", -1, "...", null), null);
        this.eventSink.writeError(eventRequest);
    }
}

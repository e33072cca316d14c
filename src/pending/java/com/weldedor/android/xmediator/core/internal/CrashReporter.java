/*
 * Turns crashes into "crash" event records built by AdRequestFactory and sends them to the event
 * sink. A CrashEvent goes through IdSource for a sanitized message and a generated trace. A bare
 * Throwable is sent with its raw message and its stack frames joined by "|".
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ArrayJoiner;
import unnamed.Outcome;

public final class CrashReporter {
    public final AdRequestFactory eventFactory;
    public final EventSinkBase eventSink;

    public CrashReporter(AdRequestFactory factory, EventSink sink) {
        this.eventFactory = factory;
        this.eventSink = sink;
    }

    public final void reportCrash(CrashEvent event) {
        AdRequestFactory adRequestFactory = this.eventFactory;
        IdSource idSource = adRequestFactory.idSource;
        CrashDetails details;
        try {
            // The message comes from IdSource.sanitize and the trace from generate with the
            // event's limit. Any throwable from either call lands in the catch below.
            details = new CrashDetails(IdSource.sanitize(event.throwable, false, 1000), idSource.generate(event.throwable, event.limit));
        } catch (Throwable e) {
            // Fall back to the exception's class name when the details cannot be built
            Object name;
            try {
                name = event.throwable.getClass().getName();
            } catch (Throwable nameError) {
                name = new Outcome.Failure(nameError);
            }
            // If even getClass().getName() throws, Outcome.Failure wraps that error and the
            // message becomes null. The stack trace is always an empty string on this path.
            String str = (String) (name instanceof Outcome.Failure ? null : name);
            details = new CrashDetails(str, "");
        }
        // The origin comes from the event's context, and the event's extra is passed through.
        EventRecord eventRequest = adRequestFactory.createRequest("crash", event.context.origin, details.message, details.stackTrace, event.extra);
        ((EventSink) this.eventSink).send(eventRequest);
    }

    /**
     * The message can be null when the throwable has none. No extra is sent on this path.
     */
    public final void reportCrash(Throwable throwable, CrashContext context) {
        AdRequestFactory adRequestFactory = this.eventFactory;
        String message = throwable.getMessage();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // Frames use StackTraceElement text joined by "|", for example
        // "a.B.c(B.java:10)|a.D.e(D.java:20)".
        EventRecord eventRequest = adRequestFactory.createRequest("crash", context.origin, message, ArrayJoiner.joinToString(stackTrace, "|", null, 62), null);
        ((EventSink) this.eventSink).send(eventRequest);
    }
}

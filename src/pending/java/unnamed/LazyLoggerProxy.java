/*
 * Proxies a logger under a tag, forwarding every Source3 call to whatever resolveDelegate returns
 * at call time. That is the delegate once set; otherwise a no-op logger when noop is true;
 * otherwise one RecordingLogger built on first use that writes into the shared queue. equals and
 * hashCode depend only on tag. hasLogMethod caches a reflective lookup on the delegate.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class LazyLoggerProxy implements Source3 {
    /**
     * Declared volatile so that a delegate set on one thread is seen by calls on other threads;
     * until then, calls are recorded or dropped.
     */
    public volatile Source3 delegate;
    /**
     * Null until hasLogMethod has run, then holds the cached result.
     */
    public Boolean loggable;
    public Method logMethod;
    public RecordingLogger fallbackLogger;
    public final String tag;
    public final Queue<StateHolder> queue;
    public final boolean noop;

    public LazyLoggerProxy(String tag, LinkedBlockingQueue queue, boolean noop) {
        this.tag = tag;
        this.queue = queue;
        this.noop = noop;
    }

    // Until a delegate is set, calls go to a logger that records into the queue (or to a no-op logger).
    public final Source3 resolveDelegate() {
        // A set delegate wins even when noop is true.
        if (delegate != null) {
            return delegate;
        }
        if (noop) {
            return NoOpLogger2.INSTANCE;
        }
        // Built on first need and then reused, with this proxy as owner and the shared queue as
        // the sink for events.
        if (fallbackLogger == null) {
            Queue<StateHolder> queue = this.queue;
            RecordingLogger qw = new RecordingLogger();
            qw.owner = this;
            qw.eventQueue = queue;
            fallbackLogger = qw;
        }
        return fallbackLogger;
    }

    // Looks up once, via reflection, whether the delegate has a log(LogEvent) method.
    public final boolean hasLogMethod() {
        Boolean loggable = this.loggable;
        if (loggable != null) {
            return loggable;
        }
        try {
            // Requires a set delegate; with none, this throws a NullPointerException, which is not
            // caught here.
            this.logMethod = delegate.getClass().getMethod("log", LogEvent.class);
            this.loggable = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            // A missing method is cached as FALSE, so the reflective lookup runs at most once per
            // proxy.
            this.loggable = Boolean.FALSE;
        }
        return this.loggable;
    }

    @Override
    public final boolean isDebugEnabled() {
        return resolveDelegate().isDebugEnabled();
    }

    @Override
    public final void logThrowable(Throwable e) {
        resolveDelegate().logThrowable(e);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class cls = o.getClass();
                // Requires an exact class match rather than instanceof.
                if (LazyLoggerProxy.class == cls) {
                    LazyLoggerProxy z = (LazyLoggerProxy) o;
                    // Only the tag matters, so two proxies with the same tag are equal even with
                    // different delegates, which keeps equals consistent with hashCode.
                    if (tag.equals(z.tag)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean isErrorEnabled() {
        return resolveDelegate().isErrorEnabled();
    }

    @Override
    public final void logMessage(String message) {
        resolveDelegate().logMessage(message);
    }

    @Override
    public final boolean isEnabledForLevel(int level) {
        return resolveDelegate().isEnabledForLevel(level);
    }

    @Override
    public final int hashCode() {
        return tag.hashCode();
    }

    @Override
    public final boolean isInfoEnabled() {
        return resolveDelegate().isInfoEnabled();
    }

    @Override
    public final boolean isTraceEnabled() {
        return resolveDelegate().isTraceEnabled();
    }

    @Override
    public final boolean isWarnEnabled() {
        return resolveDelegate().isWarnEnabled();
    }
}

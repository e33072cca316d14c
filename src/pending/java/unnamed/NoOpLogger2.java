/*
 * Logger that discards everything. Every isXxxEnabled check returns false and both log methods do
 * nothing; one shared INSTANCE is provided.
 */
package unnamed;

import java.io.Serializable;

public final class NoOpLogger2 implements Source3, Serializable {
    public static final NoOpLogger2 INSTANCE = new NoOpLogger2();

    /**
     * Callers that check these flags before building a message skip that work entirely.
     */
    @Override // unnamed.Source3
    public final boolean isTraceEnabled() {
        return false;
    }

    @Override // unnamed.Source3
    public final void logError(Throwable th) {
    }

    @Override // unnamed.Source3
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override // unnamed.Source3
    public final void logMessage(String str) {
    }

    @Override // unnamed.Source3
    public final boolean isInfoEnabled() {
        return false;
    }

    @Override // unnamed.Source3
    public final boolean isWarnEnabled() {
        return false;
    }

    @Override // unnamed.Source3
    public final boolean isErrorEnabled() {
        return false;
    }
}

/*
 * Pairs an AsyncResult with an expiry: expiresAtMs is clock.elapsedRealtime() at construction plus
 * ttlMs, e.g. 5000 + 2000 = 7000.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;

public final class ExpiringResult {
    public final AsyncResult result;
    public final Clock clock;
    public final long expiresAtMs;

    public ExpiringResult(AsyncResult result, long ttlMs, Clock clock) {
        this.result = result;
        this.clock = clock;
        this.expiresAtMs = clock.elapsedRealtime() + ttlMs;
    }
}

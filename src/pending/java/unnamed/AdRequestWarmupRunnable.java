/*
 * Runnable that calls the static AdRequest.j each time it runs and does nothing else.
 */
package unnamed;

import io.bidmachine.AdRequest;

public final class AdRequestWarmupRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        AdRequest.j();
    }
}

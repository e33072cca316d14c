/*
 * Runs a single static call on the Crashlytics worker class and holds no state.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class CrashlyticsFlushRunnable implements Runnable {
    @Override
    public final void run() {
        CrashlyticsWorker.c();
    }
}

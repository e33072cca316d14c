/*
 * Resumes the SessionManager instance returned by SessionManager.get(); any Throwable from either
 * call is swallowed, so run never throws.
 */
package unnamed;

import io.bidmachine.SessionManager;

public final class SessionResumeTask implements Runnable {
    @Override
    public final void run() {
        try {
            SessionManager manager = SessionManager.get();
            manager.resume();
        } catch (Throwable th) {
            
        }
    }
}

/*
 * Packages an activity and a SessionVideoSizeHandler so that the handler's invoke can run later
 * with that activity, through the Runnable interface.
 */
package unnamed;

import android.app.Activity;

public final class ActivityInvokeRunnable implements Runnable {
    public final Activity activity;
    public final SessionVideoSizeHandler callback;

    public ActivityInvokeRunnable(final Activity activity, final SessionVideoSizeHandler sessionVideoSizeHandler) {
        this.activity = activity;
        this.callback = sessionVideoSizeHandler;
    }

    @Override
    public final void run() {
        this.callback.invoke(this.activity);
    }
}

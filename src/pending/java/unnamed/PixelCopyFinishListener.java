/*
 * Handles the end of a PixelCopy request. It releases the semaphore, then, on success and when the
 * capture target's context is an Activity, posts a BackgroundLayerRunnable to that Activity's UI
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

public final class PixelCopyFinishListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final PixelCopyRequest owner;
    public final Semaphore semaphore;

    public PixelCopyFinishListener(PixelCopyRequest owner, Semaphore semaphore) {
        this.owner = owner;
        this.semaphore = semaphore;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // The semaphore is released before the result is checked, so a waiter proceeds on failure
        // as well.
        this.semaphore.release();
        if (copyResult == PixelCopy.SUCCESS) {
            Context context = owner.captureTarget.context;
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new BackgroundLayerRunnable(this));
            }
        }
    }
}

/*
 * Receives a PixelCopy result and stores the copied bitmap on its target only when the copy
 * succeeded. It always stops the given handler thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final ScreenCapture target;
    public final Bitmap bitmap;
    public final HandlerThread thread;

    public PixelCopyCallback(ScreenCapture target, Bitmap bitmap, HandlerThread thread) {
        this.target = target;
        this.bitmap = bitmap;
        this.thread = thread;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // On failure target.bitmap keeps its previous value.
        if (copyResult == PixelCopy.SUCCESS) target.bitmap = bitmap;
        // quitSafely lets messages already queued finish before the thread ends.
        thread.quitSafely();
    }
}

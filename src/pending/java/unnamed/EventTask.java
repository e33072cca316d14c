/*
 * Runs one of two deferred calls chosen by kind. Kind 0 forwards a Format and a
 * DecoderReuseEvaluation to an audio renderer event dispatcher. Any other kind joins a
 * SurfaceView's root surface control to a new sync group stored on the holder, runs the given
 * callback, and applies a new transaction on the next draw. Arguments are cast only when run
 * executes.
 */
package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class EventTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes first before kind, unlike the field order.
     */
    public EventTask(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override public final void run() {
        final int kind = this.kind;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) first, (Format) second, (DecoderReuseEvaluation) third);
                break;
            default:
                final io.bidmachine.media3.ui.d.d_2 holder = (io.bidmachine.media3.ui.d.d_2) first;
                final SurfaceView surfaceView = (SurfaceView) second;
                final SurfaceCallback callback = (SurfaceCallback) third;
                // getClass is used only to fail fast with a NullPointerException on a null holder.
                holder.getClass();
                final AttachedSurfaceControl surfaceControl = surfaceView.getRootSurfaceControl();
                // If the view has no root surface control, the holder's group is left untouched
                // and the callback is not run.
                if (surfaceControl != null) {
                    holder.a = SyncGroups.create();
                    // checkState fails when add returns false, meaning the control was not added
                    // to the new group.
                    Checks.checkState(holder.a.add(surfaceControl, new SyncCompleteRunnable(0)));
                    callback.run();
                    SurfaceControlCompat.applyTransactionOnDraw(surfaceControl, Transactions.create());
                }
                break;
        }
    }
}

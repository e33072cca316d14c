/*
 * Defers a four-argument call until run. The constructor stores the arguments with a kind, and run
 * casts each argument to the type its branch needs and forwards them. Kind 0 takes its own branch,
 * and every other value takes the default one.
 */
package unnamed;

import android.util.Pair;

public final class TaskRunnable7 implements Runnable {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public TaskRunnable7(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                io.bidmachine.media3.exoplayer.i.a_2 outer = (io.bidmachine.media3.exoplayer.i.a_2) this.firstArg;
                Pair pair = (Pair) this.secondArg;
                Settings3 loadEventInfo = (Settings3) this.thirdArg;
                MediaChunkInfo mediaLoadData = (MediaChunkInfo) this.fourthArg;
                // Splits the Pair so its Integer first element and its second element go in as
                // separate leading arguments, ahead of the load event info and the media data.
                outer.this$0.h.g((Integer) pair.first, (io.bidmachine.media3.exoplayer.source.h.b) pair.second, loadEventInfo, mediaLoadData);
                return;
            default:
                com.inmobi.media.k70.a((com.inmobi.media.xm0) this.firstArg, (com.inmobi.media.e80) this.secondArg, (com.inmobi.media.l70) this.thirdArg, (com.inmobi.media.d70) this.fourthArg);
                return;
        }
    }
}

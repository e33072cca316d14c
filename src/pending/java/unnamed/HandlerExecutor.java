/*
 * Adapts either a media handler wrapper (mode 0) or a platform Handler (any other mode) to
 * Executor, so each command runs on that handler's thread by being posted to it.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int mode;
    public final Object target;

    public HandlerExecutor(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                ((HandlerWrapper) target).post(command);
                return;
            default:
                ((Handler) target).post(command);
                return;
        }
    }
}

/*
 * Executor that routes each submitted runnable according to kind. Kind 0 hands it to
 * AbstractIdleService.a with the captured service; any other kind posts it to the captured
 * MessageHandler.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractIdleService;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {

    public final int kind;

    public final Object target;

    public ExecutorAdapter(Object obj, int i7) {
        this.kind = i7;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i7 = this.kind;
        Object obj = this.target;
        switch (i7) {
            case 0:
                AbstractIdleService.a((AbstractIdleService) obj, runnable);
                return;
            // Posting only queues the runnable on the handler; execute returns without running it.
            default:
                ((MessageHandler) obj).post(runnable);
                return;
        }
    }
}

package unnamed;

import androidx.annotation.CallSuper;

/**
 * A runnable that runs {@link #onRun()} and logs any throwable it throws instead of
 * letting it propagate.
 */
public interface SafeRunnable extends Runnable {

    @CallSuper
    @Override
    default void run() {

        // Any throwable from onRun, errors included, is logged and swallowed, and a throwable from
        // the logger is swallowed too.
        try {
            onRun();
        } catch (Throwable e) {
            try {
                LogRouter.logException(e);
            } catch (Throwable ignored) {}
        }
    }

    void onRun() throws Throwable;
}

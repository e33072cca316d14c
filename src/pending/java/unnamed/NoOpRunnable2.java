/*
 * Observer whose onRun does nothing; the constructor ignores its FullScreenAdController argument.
 */
package unnamed;

public final class NoOpRunnable2 implements ErrorLoggingObserver {
    public NoOpRunnable2(FullScreenAdController fullScreenAdController) {
    }

    @Override
    public final void onRun() {
    }
}

/*
 * Deferred work that, when run, passes the stored cached count to the loader's video player.
 */
package unnamed;

public final class CallbackRunnable3 implements ErrorLoggingObserver {
    public final AdLoader adLoader;
    public final Integer numCached;

    public CallbackRunnable3(AdLoader adLoader, Integer numCached) {
        this.adLoader = adLoader;
        this.numCached = numCached;
    }

    @Override
    public final void onRun() {
        IAbstractVideoPlayer iAbstractVideoPlayer = this.adLoader.videoPlayer;
        // When the loader has no player, the run does nothing and the count is dropped.
        if (iAbstractVideoPlayer != null) {
            iAbstractVideoPlayer.onComplete(this.numCached);
        }
    }
}

/*
 * Forwards an activity event to a media component of the ad host, chosen by type: 0 reads the
 * target as an InterstitialAdHost and notifies its ad session, while any other value reads it as
 * an AdLoader and notifies its video player. Either step is skipped when that component is null.
 */
package unnamed;

public final class ActivityEventTask implements SafeRunnable {
    public final int type;
    public final BaseAdHost target;

    public ActivityEventTask(final BaseAdHost target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onRun() {
        switch (this.type) {
            case 0: {
                final AdSession3 session = ((InterstitialAdHost) this.target).adSession;
                if (session != null) {
                    session.handleActivityEvent();
                }
                break;
            }
            // For every non-zero type the target must be an AdLoader, or the cast throws
            // ClassCastException.
            default: {
                final AbstractVideoPlayer player = ((AdLoader) this.target).videoPlayer;
                if (player != null) {
                    player.handleActivityEvent();
                    break;
                }
                break;
            }
        }
    }
}

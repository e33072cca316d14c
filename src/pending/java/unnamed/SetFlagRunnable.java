/*
 * Runnable that sets the enabled flag on the controller of a banner holder's current view, and
 * does nothing when no view is held.
 */
package unnamed;

public final class SetFlagRunnable implements Runnable {

    public final BannerHolder owner;
    public final boolean enabled;

    public SetFlagRunnable(final BannerHolder owner, final boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        try {
            final BannerHolder owner = this.owner;
            final boolean enabled = this.enabled;
            // The view is read when run executes, not when the runnable is built.
            final MraidBannerView bannerView = owner.bannerView;
            if (bannerView != null) {
                bannerView.controller.setEnabled(enabled);
            }
        } catch (final Throwable th) {
            // Failures are logged and not rethrown, so none reach the running thread.
            LogRouter.logException(th);
        }
    }
}

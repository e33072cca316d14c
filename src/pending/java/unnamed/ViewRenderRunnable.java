/*
 * Renders an ad event into its container when run, then marks it rendered, starts its visibility
 * tracker and calls onRendered, in that order.
 */
package unnamed;

import android.widget.FrameLayout;

public final class ViewRenderRunnable implements ErrorLoggingObserver {
    public final AdEvent target;
    public final CancelableJob renderer;

    public ViewRenderRunnable(CancelableJob cancelableJob, AdEvent adEvent) {
        renderer = cancelableJob;
        target = adEvent;
    }

    @Override
    public final void onRun() {
        AdEvent target = this.target;
        FrameLayout frameLayout = target.container;
        renderer.render(target, frameLayout);
        target.rendered = true;
        target.visibilityTracker.start();
        target.onRendered();
    }
}

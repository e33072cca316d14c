/*
 * Cleans up a video ad when the view it watches leaves its window; attach events are ignored.
 */
package unnamed;

import android.view.View;

public final class DetachCleanupListener implements View.OnAttachStateChangeListener {
    public final VideoAd videoAd;

    public DetachCleanupListener(VideoAd videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // It removes itself first, so it won't fire again for this view unless it is added back,
        // and then hands the ad to VideoAd.handleDetach.
        view.removeOnAttachStateChangeListener(this);
        VideoAd.handleDetach(this.videoAd);
    }
}

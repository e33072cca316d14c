/*
 * Tracks how long a banner view stays on screen and reports timed progress. A layout listener
 * calls updateVisibility, which posts a 16 ms tick when the view becomes shown and removes pending
 * ticks when it is hidden. Each tick advances elapsed toward duration, reports percent and whole
 * seconds, and at the end fires completion and possibly the countdown end.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

public final class VisibilityTracker2 {
    public final MraidBannerView view;
    public final MraidBannerView.Listener adTracker;
    /**
     * Last visibility seen by updateVisibility; only a change from this value starts or stops
     * ticking.
     */
    public boolean visible = false;
    public float progress = 0.0f;
    public long duration = 0;
    public long elapsed = 0;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
            updateVisibility();
        }
    };

    // Advances the elapsed time every 16 ms while the view is shown and reports progress.
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public final void run() {
            MraidBannerView.Listener adTracker = VisibilityTracker2.this.adTracker;
            long nextElapsed = VisibilityTracker2.this.elapsed;
            MraidBannerView adView = VisibilityTracker2.this.view;
            if (adView.isShown()) {
                // Elapsed is capped at duration: with duration 1000 and elapsed 990 it becomes
                // 1000, giving progress 100.0, current 1 and total 1.
                nextElapsed = Math.min(VisibilityTracker2.this.duration, nextElapsed + 16);
                VisibilityTracker2.this.elapsed = nextElapsed;
                long duration = VisibilityTracker2.this.duration;
                float progress = nextElapsed * 100.0f / duration;
                // Seconds are truncated by integer division, so 1500 ms reports 1.
                int totalDuration = (int) (duration / 1000);
                int currentDuration = (int) (nextElapsed / 1000);
                ProgressListener progressListener = adTracker.outer.listener;
                if (progressListener != null) {
                    progressListener.onProgress(progress, currentDuration, totalDuration);
                }
            }
            // This check also runs while the view is hidden; elapsed does not advance then, but
            // the tick keeps reposting until duration is reached.
            if (nextElapsed >= VisibilityTracker2.this.duration) {
                MraidBannerView bannerView = adTracker.outer;
                CompletionListener completionListener = bannerView.listener;
                if (completionListener != null) {
                    completionListener.onComplete();
                }
                // The countdown end fires only when the controller has not finished, the countdown
                // is enabled and its seconds are positive.
                if (!bannerView.controller.finished.get() && bannerView.countdownEnabled && bannerView.countdownSeconds > 0) {
                    bannerView.onCountdownComplete();
                }
            } else {
                adView.postDelayed(this, 16);
            }
        }
    };

    public VisibilityTracker2(@NonNull MraidBannerView view, @NonNull MraidBannerView.Listener adTracker) {
        this.view = view;
        this.adTracker = adTracker;
        // Registering first lets every later global layout re-check visibility; the direct call
        // sets the starting state.
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        updateVisibility();
    }

    public final void updateVisibility() {
        final MraidBannerView adView = this.view;
        boolean isVisible = adView.isShown();
        if (this.visible != isVisible) {
            this.visible = isVisible;
            if (isVisible) {
                // Ticking does not start when duration is zero or already reached; resetting
                // visible to false lets a later layout call try again.
                if (duration == 0 || elapsed >= duration || !adView.isShown()) {
                    this.visible = false;
                    return;
                }
                if (duration != 0) {
                    adView.postDelayed(progressRunnable, 16);
                }
            } else {
                // Hiding cancels pending ticks but keeps elapsed, so ticking resumes from there
                // when the view is shown again.
                adView.removeCallbacks(progressRunnable);
            }
        }
    }
}

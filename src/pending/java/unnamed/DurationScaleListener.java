/*
 * Passes the platform animator's duration-scale changes to the dynamic-animation listener by
 * giving the new scale to a static helper on that listener's class.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.DurationScaleChangeListener33 listener;

    public DurationScaleListener(AnimationHandler.DurationScaleChangeListener33 durationScaleChangeListener) {
        this.listener = durationScaleChangeListener;
    }

    @Override
    public final void onChanged(float f) {
        AnimationHandler.DurationScaleChangeListener33.a(this.listener, f);
    }
}

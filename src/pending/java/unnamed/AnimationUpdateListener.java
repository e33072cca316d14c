/*
 * Drives an AnimatedDrawable from a ValueAnimator. On each animation frame the value is stored on
 * the shared state, applied to the drawable, and then the drawable is asked to redraw itself.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedDrawable drawable;
    public final AnimatedDrawable.State state;

    public AnimationUpdateListener(AnimatedDrawable drawable, AnimatedDrawable.State state) {
        this.drawable = drawable;
        this.state = state;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes the animator produces Float values; any other type throws
        // ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        AnimatedDrawable.State state = this.state;
        AnimatedDrawable.setStateProgress(floatValue, state);
        AnimatedDrawable drawable = this.drawable;
        AnimatedDrawable.applyProgress(drawable, floatValue, state, false);
        drawable.invalidateSelf();
    }
}

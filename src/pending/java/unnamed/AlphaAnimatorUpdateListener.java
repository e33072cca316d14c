/*
 * Serves as an animator update callback whose behavior depends on kind. Kind 0 treats the target
 * as a Drawable and sets its alpha from the animator's float value. Any other kind passes the
 * target and the animator to a static handler.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

public final class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, so call sites must pass them in that order.
     */
    public AlphaAnimatorUpdateListener(Object o, int i) {
        kind = i;
        target = o;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Throws ClassCastException if a kind 0 listener was built with a target that
                    // is not a Drawable.
                    Drawable drawable = (Drawable) target;
                    animator.getClass();
                    Object animatedValue = animator.getAnimatedValue();
                    // A null animated value fails here with a NullPointerException.
                    animatedValue.getClass();
                    // Maps a fraction from 0 to 1 onto alpha 0 to 255 with rounding: 0.5 gives
                    // 127.5 + 0.5 = 128, and 1.0 gives 255.
                    drawable.setAlpha((int) ((Float) animatedValue * 255.0F + 0.5F));
                    return;
                }
            default:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.x.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.x) target,
                        animator);
                return;
        }
    }
}

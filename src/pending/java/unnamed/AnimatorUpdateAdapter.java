/*
 * Forwards each frame of a ValueAnimator to one of two targets, picked by the kind given at
 * construction. Kind 0 passes the animated Float to a FloatAnimationTarget. Any other kind passes
 * the animator and an ImageView to SimulatedBannerView.a with the constant 30.0f.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.inline.SimulatedBannerView;

public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((FloatAnimationTarget) obj).setAnimatedValue((Float) valueAnimator.getAnimatedValue());
                return;
            // Every kind other than 0 ends up here, so the target must then be an ImageView or the
            // cast throws ClassCastException.
            default:
                SimulatedBannerView.a(30.0f, (ImageView) obj, valueAnimator);
                return;
        }
    }
}

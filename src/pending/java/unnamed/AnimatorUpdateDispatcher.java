/*
 * Animator update listener that sends each frame to one of two static handlers, chosen by kind,
 * passing its stored view and the animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    public final View target;
    /**
     * 0 selects the ClippableRoundedCornerLayout handler; any other value selects the TextView
     * handler.
     */
    public final int kind;

    public AnimatorUpdateDispatcher(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The target must have the type its kind expects, or the first update throws
        // ClassCastException.
        switch (this.kind) {
            case 0 -> MaterialMainContainerBackHelper.b((ClippableRoundedCornerLayout) this.target, valueAnimator);
            default -> com.mbridge.msdk.config.component.animation.b.e((TextView) this.target, valueAnimator);
        }
    }
}

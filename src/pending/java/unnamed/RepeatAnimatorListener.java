/*
 * Advances a spinner ring between animation cycles. On each repeat it applies the full
 * transformation, makes the ring's current trims and rotation the starting values for the next
 * cycle, and moves to the next colour. If the drawable is finishing, the flag is cleared and the
 * animator is restarted with a 1332 ms duration; otherwise rotationCount is incremented.
 * rotationCount is reset to 0 on start.
 */
package unnamed;

import android.animation.Animator;

public final class RepeatAnimatorListener implements Animator.AnimatorListener {
    public final SpinnerDrawable owner;
    public final SpinnerDrawable.Ring state;

    public RepeatAnimatorListener(SpinnerDrawable ownerInternal, SpinnerDrawable.Ring stateInternal) {
        this.owner = ownerInternal;
        this.state = stateInternal;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        SpinnerDrawable.applyTransformation(this.owner, 1.0f, this.state, true);
        SpinnerDrawable.Ring ring = this.state;
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        // The colour index wraps around; for example, with 4 colours, index 3 moves back to 0.
        ring.colorIndex = (ring.colorIndex + 1) % ring.colors.length;
        ring.currentColor = ring.colors[ring.colorIndex];
        SpinnerDrawable drawable = this.owner;
        // The restart path returns early, so that repeat does not add to rotationCount.
        if (drawable.finishing) {
            drawable.finishing = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            return;
        }
        drawable.rotationCount += 1.0f;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.owner.rotationCount = 0.0f;
    }
}

/*
 * Gives a view a hardware layer while an animation runs. Start switches the layer type to hardware
 * (2), and both end and cancel set it back to none (0).
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewLayerAnimatorListener extends AnimatorListenerAdapter {
    /**
     * The view is held weakly, so this listener does not keep it alive. Once the view has been
     * collected, every callback does nothing.
     */
    public final WeakReference viewRef;

    public ViewLayerAnimatorListener(View view) {
        this.viewRef = new WeakReference(view);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.setLayerType(0, null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.setLayerType(0, null);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.setLayerType(2, null);
        }
    }
}

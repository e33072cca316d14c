/*
 * Removes a view from a shared map of animating views when its animation ends or is cancelled. The
 * view is held weakly so the listener does not keep it alive. After one removal the reference is
 * cleared, so a later end or cancel callback finds null and does nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final Map animatingViews;
    public final WeakReference viewRef;

    public ViewAnimatorListener(View view, Map map) {
        super();
        // These getClass calls act as null checks: a null view or map throws NullPointerException
        // during construction.
        view.getClass();
        map.getClass();
        this.animatingViews = map;
        this.viewRef = new WeakReference(view);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        animator.getClass();
        WeakReference viewRef = this.viewRef;
        View view = (View) viewRef.get();
        if (view == null) {
            return;
        }
        this.animatingViews.remove(view);
        viewRef.clear();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        animator.getClass();
        WeakReference viewRef = this.viewRef;
        View view = (View) viewRef.get();
        if (view == null) {
            return;
        }
        this.animatingViews.remove(view);
        viewRef.clear();
    }
}

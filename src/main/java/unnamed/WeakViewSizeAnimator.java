/*
 * Update listener that forces a view to the animated width and height on each frame. It measures
 * the view with exact specs, then lays it out from its current left and top. The view is held
 * weakly, so once it has been collected, updates do nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewSizeAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final WeakReference<View> viewRef;

    public WeakViewSizeAnimator(View view) {
        viewRef = new WeakReference<>(view);
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        valueAnimator.getClass();
        // A null here means the view is gone, so the frame is skipped.
        View view = this.viewRef.get();
        if (view == null) {
            return;
        }
        // The animator must supply Integer values named "width" and "height". A missing one fails
        // the null check below, and a value of another type fails the cast.
        Object animatedValue = valueAnimator.getAnimatedValue("width");
        animatedValue.getClass();
        int intValue = ((Integer) animatedValue).intValue();

        Object animatedValue2 = valueAnimator.getAnimatedValue("height");
        animatedValue2.getClass();
        int intValue2 = ((Integer) animatedValue2).intValue();


        // 1073741824 is MeasureSpec.EXACTLY, so the view is measured to exactly these sizes.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(intValue, 1073741824),
                View.MeasureSpec.makeMeasureSpec(intValue2, 1073741824)
        );

        int left = view.getLeft();
        // Left and top stay fixed, so the view grows or shrinks from its top-left corner. For
        // example, left 10, top 20 and size 100 by 50 give bounds from 10,20 to 110,70.
        view.layout(left, view.getTop(), left + intValue, view.getTop() + intValue2);
    }
}

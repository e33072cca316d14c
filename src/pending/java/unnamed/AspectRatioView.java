/*
 * A text view type that carries a layout listener, which resizes a target view so its height
 * follows its width at a fixed ratio. The listener holds the target only weakly and remembers the
 * last size it handled. On each layout change with a new size, it rewrites the target's width and
 * height.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class AspectRatioView extends AutoSizeTextView {


  public AspectRatioLayoutListener layoutListener;

  public AspectRatioView(Context context) {
    super(context);
  }

  public static final class AspectRatioLayoutListener implements View.OnLayoutChangeListener {
    public WeakReference viewRef;
    /**
     * Both sizes start at 0, so a first layout of 0 by 0 counts as unchanged and is skipped.
     */
    public int lastWidth;
    public int lastHeight;
    public final float aspectRatio;
    public final WeakReference<View> targetRef;

    public AspectRatioLayoutListener(AspectRatioView target, float aspectRatio) {
      this.aspectRatio = aspectRatio;
      targetRef = new WeakReference<>(target);
    }

    @Override
    public final void onLayoutChange(
        View view,
        int left,
        int top,
        int right,
        int bottom,
        int oldLeft,
        int oldTop,
        int oldRight,
        int oldBottom) {
      if (view == null) {
        return;
      }
      int currentWidth = right - left;
      int currentHeight = bottom - top;
      // The size is the same as in the last handled pass, so nothing is recomputed and the target
      // is left alone.
      if (currentWidth == lastWidth && currentHeight == lastHeight) {
        return;
      }
      View target = targetRef.get();
      if (target == null) {
        return;
      }
      // The size is recorded only after the target is known to be alive, so a collected target
      // leaves the stored size untouched.
      lastWidth = currentWidth;
      lastHeight = currentHeight;
      // The height becomes currentWidth times aspectRatio. For example,
      // width 400 at ratio 0.5 gives 200. A zero width gives a height of
      // 0.
      float newHeight = currentWidth * aspectRatio;
      ViewGroup.LayoutParams lp = target.getLayoutParams();
      // The cast to int truncates. For example, width 333 at ratio 0.5 gives 166.5 and a height of
      // 166. Existing params are changed in place, which needs the explicit requestLayout to take
      // effect.
      if (lp == null) {
        target.setLayoutParams(new ViewGroup.LayoutParams(currentWidth, (int) newHeight));
      } else {
        lp.width = currentWidth;
        lp.height = (int) newHeight;
        target.requestLayout();
      }
    }
  }
}

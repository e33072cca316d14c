/*
 * Draw callback used by ViewBoundsRenderer for one view's bounds on a fixed canvas. It fills and
 * then strokes the view's rectangle with the renderer's lazily created paints. When the renderer
 * shows icons and the view has one, it draws that view's placeholder drawable in a square of
 * OverlayMetrics.iconSize inside the rectangle.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import kotlin.Unit;

public final class BadgeDrawer extends FunctionBase implements SuspendFunction3 {
    public final ViewBoundsRenderer this$0;
    public final Canvas $canvas;

    public BadgeDrawer(ViewBoundsRenderer renderer, Canvas canvas) {
        super(3);
        this.this$0 = renderer;
        this.$canvas = canvas;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the first argument is used; it must be a ViewBounds, and the other two arguments
        // are ignored.
        ViewBounds viewBounds = (ViewBounds) obj;
        Rect rect = viewBounds.rect;
        View view = viewBounds.view;
        ViewBoundsRenderer renderer = this.this$0;
        Canvas canvas = this.$canvas;
        // Fill is drawn before stroke so the outline stays visible on top of the fill.
        canvas.drawRect(rect, (Paint) renderer.fillPaint.getValue());
        canvas.drawRect(rect, (Paint) renderer.strokePaint.getValue());
        // Both the renderer flag and the per-view check must pass before any icon work is done.
        if (renderer.showIcons && ViewBoundsRenderer.hasIcon(renderer, view)) {
            Rect rect2 = new Rect();
            int i7 = (int) OverlayMetrics.iconSize;
            // Gravity.apply places an iconSize-by-iconSize square inside rect according to gravity
            // 17 and writes the result into rect2.
            Gravity.apply(17, i7, i7, rect, rect2);
            Drawable placeholderDrawable = ViewDrawableUtils.getPlaceholderDrawable(view);
            // A view without a placeholder drawable gets only the rectangle, with no icon.
            if (placeholderDrawable != null) {
                placeholderDrawable.setBounds(rect2);
                placeholderDrawable.setTint(-1);
                placeholderDrawable.draw(canvas);
            }
        }
        return Unit.INSTANCE;
    }
}

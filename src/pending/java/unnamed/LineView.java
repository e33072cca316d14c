/*
 * A View that draws a horizontal progress bar. onDraw paints a full-width line in backgroundColor
 * and then a line in lineColor whose length is progress percent of the padded width. setStyle
 * copies color, stroke and alpha from a ViewStyle and schedules a redraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class LineView extends View implements StyledView {
    public float progress = 0.0f;
    public float strokeWidth = 15f;
    public @ColorInt int lineColor = Colors.DEFAULT_LINE_COLOR;
    public @ColorInt int backgroundColor = 0;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineView(@NonNull Context context) {
        super(context);
        // The constructor replaces the 15 px initial value with 4 dp converted to pixels.
        strokeWidth = Dimensions.dpToPx(getContext(), 4f);
    }

    @ColorInt
    public int getLineColor() {
        return lineColor;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        final int vWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // The vertical center is the top padding plus half the measured height. It is not half of
        // the padded height.
        final float center = getPaddingTop() + (((float) getMeasuredHeight()) / 2.0f );
        final float stroke = strokeWidth;
        paint.setStrokeWidth(stroke);
        paint.setColor(backgroundColor);
        canvas.drawLine(getPaddingLeft(), center, getPaddingLeft() + vWidth, center, paint);
        paint.setColor(lineColor);
        // progress is a percentage. For example, a padded width of 200 with progress 25 draws 50
        // px. The track drawn before it stays visible beyond that end.
        final float width = (vWidth * progress)/100f;
        canvas.drawLine(getPaddingLeft(), center, getPaddingLeft() + width, center, paint);
    }

    @Override
    public void setStyle(@NonNull final ViewStyle style) {
        @ColorInt final Integer lineColor = style.lineColor;
        // A null lineColor falls back to the default line color, and a null alpha makes the view
        // fully opaque.
        this.lineColor = lineColor == null ? Colors.DEFAULT_LINE_COLOR : lineColor;
        this.backgroundColor = style.getBackgroundColor();
        this.strokeWidth = style.getStrokeWidth(getContext());
        final Float alpha = style.alpha;
        this.setAlpha(alpha == null ? 1.0f : alpha);
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        this.postInvalidate();
    }
}

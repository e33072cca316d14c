/*
 * Paint whose shader repeats a square tile: a solid background with a tinted pattern drawable on
 * top. The constructor builds the tile once. The background and line colours are theme values,
 * each blended with the optional given colour when one is passed.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.smartlook.sdk.smartlook.R;

import org.jetbrains.annotations.Nullable;

public final class SensitiveOverlayPaint extends Paint {

    public SensitiveOverlayPaint(@ColorInt @Nullable Integer availableColor) {
        // Separate paint, with flag 1 turning on anti-aliasing, that only fills the tile
        // background.
        final Paint strokePaint = new Paint(1);
        strokePaint.setStyle(Paint.Style.FILL);

        final int backgroundColor;

        if (availableColor != null) {
            int color = availableColor;
            int nextColor = ((Number) ThemeColors.backgroundColor.getValue()).intValue();
            // Mixes 10% of the given colour with 90% of the theme background per channel,
            // truncating and forcing full opacity; red 200 with theme red 100 gives 110.
            backgroundColor = Color.argb(255, (int) ((float) Color.red(color) * 0.1f + (float) Color.red(nextColor) * 0.9f), (int) ((float) Color.green(color) * 0.1f + (float) Color.green(nextColor) * 0.9f), (int) ((float) Color.blue(color) * 0.1f + (float) Color.blue(nextColor) * 0.9f));
        } else {
            backgroundColor = ((Number) ThemeColors.backgroundColor.getValue()).intValue();
        }

        final int lineColor;

        if (availableColor != null) {
            int color = availableColor;
            int nextColor = ((Number) ThemeColors.overlayColor.getValue()).intValue();
            // Equal blend of the given and overlay colours per channel, opaque; red 200 and 100
            // gives 150.
            lineColor = Color.argb(255, (int) ((float) Color.red(color) * 0.5f + (float) Color.red(nextColor) * 0.5f), (int) ((float) Color.green(color) * 0.5f + (float) Color.green(nextColor) * 0.5f), (int) ((float) Color.blue(color) * 0.5f + (float) Color.blue(nextColor) * 0.5f));
        } else {
            lineColor = ((Number) ThemeColors.overlayColor.getValue()).intValue();
        }

        setAntiAlias(true);

        // 28 dp converted to pixels for the current display, for example 56 px at a density of 2.
        final int tileWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().getDisplayMetrics());
        final Rect rect = new Rect(0, 0, tileWidth, tileWidth);

        final Bitmap bitmap = Bitmap.createBitmap(tileWidth, tileWidth, Bitmap.Config.ARGB_8888);

        Drawable lineDrawable;
        lineDrawable = ContextCompat.getDrawable(AppContextHolder.getApplicationContext(), R.drawable.smartlook_pattern_sensitive_overlay);

        // Without the drawable, the tile holds only the background fill.
        if (lineDrawable != null) {
            lineDrawable.setColorFilter(lineColor, PorterDuff.Mode.SRC_ATOP);
            lineDrawable.setBounds(rect);
        }

        Canvas canvas = new Canvas(bitmap);

        setAntiAlias(true);

        strokePaint.setColor(backgroundColor);
        canvas.drawRect(rect, strokePaint);

        if (lineDrawable != null) {
            lineDrawable.draw(canvas);
        }

        // REPEAT on both axes tiles the bitmap across whatever area this paint fills.
        setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }
}

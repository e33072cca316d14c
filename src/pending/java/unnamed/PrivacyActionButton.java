/*
 * Button that shows an optional icon on its right side, tinted with the privacy icon color
 * resource. A bitmap icon that is not already a 24dp square is rescaled before tinting. Passing
 * null removes the icon.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import com.rennolin.sunshineisland.R;

import org.jetbrains.annotations.Nullable;

public final class PrivacyActionButton
extends Button {
    public final void setActionIcon(@Nullable Drawable drawable) {
        Context context = this.getContext();
        context.getClass();
        DensityConfig config = DensityUtils.config;
        int color = context.getColor(R.color.bm_privacy_button_icon_color);
        Drawable tinted;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Context viewContext = this.getContext();
                viewContext.getClass();
                // The target icon size is 24dp converted to pixels for the view's context.
                int iconSize = DensityUtils.dpToPx(viewContext, 24.0f);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Scale the bitmap to the icon size, keeping its aspect ratio
                if (width != iconSize || height != iconSize) {
                    float size = iconSize;
                    float widthF = width;
                    float heightF = height;
                    // The smaller ratio makes the longer side equal iconSize and can enlarge as
                    // well as shrink. With iconSize 72, a 144x96 bitmap gives scale 0.5 and 72x48,
                    // and a 36x24 bitmap gives scale 2 and also 72x48.
                    float scale = Math.min(size / widthF, size / heightF);
                    Resources resources = this.getContext().getResources();
                    // The casts to int truncate, so a side can come out one pixel under the exact
                    // product.
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) (widthF * scale), (int) (heightF * scale), true);
                    drawable = new BitmapDrawable(resources, scaled);
                }
            }
            // mutate() gives this drawable its own state, so setTint does not recolor other
            // drawables that share the same constant state.
            tinted = drawable.mutate();
            tinted.setTint(color);
        } else {
            tinted = null;
        }
        // Left, top and bottom are always passed as null, so this call also clears any drawables
        // in those positions.
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, tinted, null);
    }

    public PrivacyActionButton(Context context) {
        super(context);
    }
}

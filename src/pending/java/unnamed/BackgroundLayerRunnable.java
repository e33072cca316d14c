/*
 * Sets the screenshot view's background to a two-layer drawable, a solid color underneath and the
 * view's captured bitmap on top, reaching the view through the pixel-copy listener's owner field.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class BackgroundLayerRunnable implements Runnable {
    public final PixelCopyFinishListener activity;

    public BackgroundLayerRunnable(PixelCopyFinishListener pixelCopyFinishListener) {
        this.activity = pixelCopyFinishListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScreenshotBackgroundView view = this.activity.owner;
        // LayerDrawable draws layers in array order, so the color shows through any transparent
        // pixels of the bitmap.
        view.setBackground(new LayerDrawable(new Drawable[]{new ColorDrawable(-16777216), new BitmapDrawable(view.getResources(), view.bitmap)}));
    }
}

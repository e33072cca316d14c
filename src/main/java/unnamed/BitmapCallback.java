/*
 * Callback pair through which a bitmap producer reports either a ready Bitmap or a failure.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapError();

    void onBitmapReady(Bitmap resource);
}

/*
 * Abstract contract for drawing views into a bitmap: a subclass supplies a view filter and draws
 * into the given bitmap and canvas, with a flag for calling onDraw.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public abstract class ViewBitmapRenderer {
    @NotNull
    public abstract ViewFilter createFilter();

    public abstract void drawToCanvas(
            @NotNull Bitmap bitmap, @NotNull Canvas canvas, boolean shouldCallOnDraw,
            @NotNull ArrayList rootWebView);

    /**
     * Two separate tests on a view, one for views to leave out and one for views that match; the
     * subclass decides how each is used.
     */
    public interface ViewFilter {
        boolean isIgnored(@NotNull View view);

        boolean matchesView(@NotNull View view);
    }
}

/*
 * Keeps a SurfaceView's surface alive while the view stays attached to a window, even when it is
 * hidden.
 */
package unnamed;

import android.view.SurfaceView;

public final class SurfaceLifecycleHelper {
    public static void applySurfaceLifecycle(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT);
    }
}

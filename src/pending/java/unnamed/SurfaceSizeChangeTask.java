/*
 * Passes a fixed width and height to onSurfaceSizeChanged of each object it is invoked on. Each
 * such object must be a Player.ResponseCallback, or the cast fails.
 */
package unnamed;

public final class SurfaceSizeChangeTask implements ListenerSet.ListenerCallback {
    public final int height;
    public final int width;

    public SurfaceSizeChangeTask(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.ResponseCallback) obj).onSurfaceSizeChanged(this.width, this.height);
    }
}

/*
 * Sets the owner's frameAvailable flag to true on each new frame; nothing here resets it to false.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameListener implements android.graphics.SurfaceTexture.OnFrameAvailableListener{
    public final FrameTextureTracker owner;

    public FrameListener(FrameTextureTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.owner.frameAvailable.set(true);
    }
}

/*
 * A Runnable that dispatches on a fixed id to one of seven actions on the stored target. Any id
 * other than 0 to 5 takes the default case. Case 1 tears down a video surface holder: listeners
 * are told before anything is released, then the texture and the surface are released, and both
 * fields are cleared.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.widget.Button;

import androidx.activity.ComponentDialog;

import java.util.Iterator;

public final class CleanupRunnable implements Runnable {
    public final int id;
    public final Object target;

    public CleanupRunnable(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                ComponentDialog.a((ComponentDialog) obj);
                return;
            case 1:
                VideoSurfaceHolder holder = (VideoSurfaceHolder) obj;
                Surface surface = holder.surface;
                // Listeners are notified only when a surface exists, and before either object is
                // released.
                if (surface != null) {
                    Iterator it = holder.listeners.iterator();
                    while (it.hasNext()) {
                        ((VideoSurfaceHolder.Listener) it.next()).onSurfaceReleased();
                    }
                }
                // The texture is released before the surface. Either one may be null on its own.
                SurfaceTexture surfaceTexture = holder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a second run of case 1 skip both notification and
                // release.
                holder.surfaceTexture = null;
                holder.surface = null;
                return;
            case 2:
                com.mbridge.msdk.config.component.midi.monitor.a_2.a((com.mbridge.msdk.config.component.midi.monitor.a_2) obj);
                return;
            case 3:
                io.didomi.sdk.notice.ctv.a_2.l((Button) obj);
                return;
            case 4:
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) obj);
                return;
            case 5:
                com.inmobi.media.lo.a((com.inmobi.media.lo) obj);
                return;
            default:
                com.vungle.ads.internal.presenter.r.e((com.vungle.ads.internal.presenter.r) obj);
                return;
        }
    }
}

package unnamed;

import androidx.room.RoomTrackingLiveData;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.inmobi.ads.InMobiAudio;

/**
 * Runs one of five unrelated actions on target, chosen by kind. The target must have the type that
 * the chosen case casts it to.
 */
public final class CleanupRunnable2 implements Runnable {

    public final int kind;

    public final Object target;

    public CleanupRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Every kind other than 0 to 3 takes the default case.
        switch (kind) {
            case 0:
                InMobiAudio.a((InMobiAudio) target);
                return;
            case 1:
                RoomTrackingLiveData.a((RoomTrackingLiveData) target);
                return;
            case 2:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) target);
                return;
            case 3:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) target);
                return;
            default:
                com.applovin.impl.d2.J((com.applovin.impl.d2) target);
                return;
        }
    }
}

package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.appsflyer.internal.AFe1sSDK;
import com.appsflyer.internal.AFe1uSDK;
import com.appsflyer.internal.AFe1zSDK;
import com.google.common.util.concurrent.SettableFuture;

/**
 * A Runnable that captures three arguments and an id, and makes one of two static calls when run()
 * executes. The values are cast to the parameter types of the chosen call, so they must match the
 * id given at construction.
 */
public final class DispatchRunnable9 implements Runnable {
    // Selects which call run() makes.
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The parameter order differs from the field order: the first captured object comes before the
     * id.
     */
    public DispatchRunnable9(Object obj, int i, Object obj2, Object obj3) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.id) {
            case 0:
                // The first two captured values are passed in swapped order: second is the
                // DrmSession and first is the OfflineLicenseHelper.
                OfflineLicenseHelper.a((DrmSession) second, (OfflineLicenseHelper) first, (SettableFuture) third);
                break;
            // Every id other than 0 lands here.
            default:
                AFe1uSDK.n((AFe1sSDK) first, (AFe1zSDK) second, (AFe1uSDK) third);
                break;
        }
    }
}

/*
 * Runnable whose kind, fixed at construction, picks one of three static calls that receive target.
 * Kind 0 treats target as an InitializationListener; kind 1 and the default case pass it to static
 * methods of no and qc.
 */
package unnamed;

import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;

public final class InitializationRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public InitializationRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SdkProperties.e((InitializationListener) obj);
                return;
            case 1:
                com.inmobi.media.no.b((com.inmobi.media.no) obj);
                return;
            // Every kind other than 0 and 1 ends here, so a target of another type fails with
            // ClassCastException.
            default:
                io.didomi.sdk.qc.g((io.didomi.sdk.qc) obj);
                return;
        }
    }
}

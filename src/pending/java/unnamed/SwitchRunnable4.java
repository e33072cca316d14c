/*
 * A Runnable that carries a receiver and two arguments and, when run, performs one of two tasks
 * picked by selector. Selector 0 marks an InternalGamObject as Loading and starts its load with a
 * Context and a count-down callback. Every other selector passes a DRM session, an
 * OfflineLicenseHelper and a SettableFuture to a static OfflineLicenseHelper helper. Each cast
 * happens inside run, so a mismatched argument fails only when the task executes.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.common.util.concurrent.SettableFuture;

public final class SwitchRunnable4 implements Runnable {
    public final int selector;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;

    public SwitchRunnable4(Object receiver, int selector, Object arg1, Object arg2) {
        this.selector = selector;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        Object arg2;
        int selector;
        label22: {
            Object receiver;
            Object arg0;
            label21: {
                selector = this.selector;
                receiver = this.receiver;
                arg0 = this.arg1;
                arg2 = this.arg2;
                // The labelled blocks send selector 0 to the load branch and all other values past
                // it to the DRM branch.
                switch (selector) {
                    case 0:
                        break label21;
                    default:
                        break label22;
                }
            }

            InternalGamObject loader = (InternalGamObject) receiver;
            AdLoadController.LoadTask.CountDownCallback callback = (AdLoadController.LoadTask.CountDownCallback) arg2;
            try {
                // The state is set before loadWith runs, so it already reads Loading while the
                // load is in progress or if the load throws.
                loader.state = InternalGamObject.LoadState.Loading;
                loader.loadWith((Context) arg0, callback);
            } catch (Throwable e) {
                LogRouter.logException(e);
                AdError2.error("Exception loading InternalGAM object", e);
                callback.signal();
            }
            return;
        }

        OfflineLicenseHelper helper = (OfflineLicenseHelper) this.receiver;
        DrmSession session = (DrmSession) this.arg1;
        SettableFuture future = (SettableFuture) arg2;
        OfflineLicenseHelper.b(session, helper, future);
    }
}

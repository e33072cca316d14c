/*
 * Runnable that carries an opcode and two untyped arguments. When run, it casts the arguments and
 * forwards them to one static helper chosen by the opcode. Opcodes 0 to 4 select fixed targets,
 * and any other value takes the default branch. Each opcode must be paired with arguments of the
 * matching types, or run throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.appsflyer.internal.AFj1qSDK;
import com.ironsource.A;
import com.ironsource.D9;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ActionRunnable3 implements Runnable {
    /**
     * Final, so a given instance always performs the same action.
     */
    public final int opcode;
    public final Object arg1;
    public final Object arg2;

    public ActionRunnable3(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.arg1 = first;
        this.arg2 = second;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (opcode) {
            case 0:
                Throwable th = (Throwable) arg1;
                A.n(th, (A) arg2);
                return;
            case 1:
                D9.i((D9) arg1, (IronSourceError) arg2);
                return;
            case 2:
                ImageView imageView = (ImageView) arg1;
                // The helper takes the bitmap first and the view second, the reverse of the stored
                // order.
                ImageViewUtils.a((Bitmap) arg2, imageView);
                return;
            case 3:
                MaxFullscreenAdImpl.p(
                        (MaxFullscreenAdImpl) arg1,
                        (Long) arg2
                );
                return;
            case 4:
                AFj1qSDK.f(
                        (AFj1qSDK) arg1,
                        (Runnable) arg2
                );
                return;
            // Reached for 5 and for every other unlisted opcode, including negative ones, so a
            // mistyped opcode is caught only by these casts.
            default:
                com.ironsource.sdk.controller.v.e(
                        (com.ironsource.sdk.controller.v) arg1,
                        (String) arg2
                );
                return;
        }
    }
}

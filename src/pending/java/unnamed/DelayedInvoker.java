/*
 * Deferred call that stores an int and a target, and on invoke passes both to a static helper,
 * chosen by which constructor was used; the helper's result is returned unchanged.
 */
package unnamed;

import com.drabenex.xmediator.core.api.Banner;

import kotlin.jvm.functions.Function0;

/** Invoke a function with a pre-bound receiver and a single parameter. */
public final class DelayedInvoker implements Function0 {
    /**
     * Set to 0 by the Banner constructor and 1 by the sm0 one; invoke treats any non-zero value as
     * the sm0 case.
     */
    public final int mode;
    public final int value;
    public final Object target;

    public DelayedInvoker(int value, Banner target) {
        this.mode = 0;
        this.value = value;
        this.target = target;
    }

    public DelayedInvoker(com.weldedor.android.xmediator.core.internal.sm0 target, int value) {
        this.mode = 1;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Banner.a(this.value, (Banner) this.target);
            default:
                return com.weldedor.android.xmediator.core.internal.ym0.a(
                        (com.weldedor.android.xmediator.core.internal.sm0) this.target, this.value);
        }
    }
}

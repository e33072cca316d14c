package unnamed;

import com.weldedor.android.xmediator.core.internal.DelayedCallbackTimer;

import kotlin.NoWhenBranchMatchedException;

/**
 * Runs one of several unrelated actions on target; type picks which one, and target must be of the
 * type that case casts to.
 */
public final class TaskRunnable11 implements Runnable {
    public final int type;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        // Any type not listed throws; a target of another type than its case casts to fails with
        // ClassCastException.
        switch (this.type) {
            case 10:
                DelayedCallbackTimer.Companion.fire((DelayedCallbackTimer) obj);
                return;
            case 12:
                ((AppLovinNativeAdapter) obj).destroy();
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public TaskRunnable11(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}

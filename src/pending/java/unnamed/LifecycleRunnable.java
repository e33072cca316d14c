package unnamed;

import androidx.room.QueryInterceptorStatement;

import com.appsflyer.internal.AFj1oSDK;

/**
 * Runs one of three unrelated actions on target, chosen by kind. Any kind other than 0 or 1 takes
 * the default case.
 */
public final class LifecycleRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LifecycleRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                QueryInterceptorStatement.k((QueryInterceptorStatement) target);
                return;
            case 1:
                AFj1oSDK.c((AFj1oSDK) target);
                return;
            default:
                com.applovin.impl.z1.C((com.applovin.impl.z1) target);
                return;
        }
    }
}

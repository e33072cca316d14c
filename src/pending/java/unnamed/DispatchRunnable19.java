/*
 * Runnable that, when run, passes its stored int argument to one of two static methods chosen by
 * kind.
 */
package unnamed;

public final class DispatchRunnable19 implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * target must match the type the chosen branch casts to, or run throws ClassCastException;
     * kind 0 selects the first branch, and any other value selects the second.
     */
    public DispatchRunnable19(Object dispatcher, int arg, int kind) {
        this.kind = kind;
        this.target = dispatcher;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int actualArg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0: {
                com.applovin.impl.sdk.j.b((com.applovin.impl.sdk.j.a_2) target, actualArg);
                return;
            }
            default: {
                com.applovin.impl.r2.d((com.applovin.impl.r2) target, actualArg);
            }
        }
    }
}

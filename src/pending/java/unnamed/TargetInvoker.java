/*
 * Zero-argument function that, when called, passes the stored listener to the stored action's
 * invoke and returns Unit; nothing is cached, so each call repeats the action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TargetInvoker extends ev1 implements Function0 {
    public final ListenerAction target;
    public final ListenerGroup.Listener listener;

    public TargetInvoker(ListenerAction target, ListenerGroup.Listener listener) {
        super(0);
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        this.target.invoke(this.listener);
        Unit result = Unit.INSTANCE;
        return result;
    }
}

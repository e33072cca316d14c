/*
 * Produces the "Retry connectivity changed: online=" log message on invoke, passing that prefix
 * and the online flag to a helper.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConnectivityChangedMessage implements Function0 {
    public final boolean online;

    public ConnectivityChangedMessage(boolean online) {
        this.online = online;
    }

    @Override
    public Object invoke() {
        return com.weldedor.android.xmediator.core.internal.s8.a("Retry connectivity changed: online=", online);
    }
}

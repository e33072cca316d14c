/*
 * Carries a Play services Status and a local endpoint name, both fixed at construction, and
 * returns them through the Nearby Connections start-advertising result getters.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.Connections;

public final class AdvertisingStartResult implements Connections.StartAdvertisingResult {
    public final Status status;
    public final String localEndpointName;

    /**
     * Nothing is checked here, so whatever is passed, null included, is returned as is.
     */
    public AdvertisingStartResult(Status status, String localEndpointName) {
        this.status = status;
        this.localEndpointName = localEndpointName;
    }

    @Override
    public final String getLocalEndpointName() {
        return localEndpointName;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}

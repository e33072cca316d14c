/*
 * Connection-failure callback for the Google API client that hands the ConnectionResult straight
 * to xq.a and does nothing else.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        com.inmobi.media.xq.a(connectionResult);
    }
}

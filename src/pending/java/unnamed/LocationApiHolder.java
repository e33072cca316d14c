/*
 * Builds one shared API descriptor for location services when the class loads.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;

public final class LocationApiHolder {

    @NonNull
    public static final Api<Api.ApiOptions.NoOptions> API;

    static {
        // A new client key pairs this API with its client builder.
        Api.ClientKey ck = new Api.ClientKey();
        API = new Api<Api.ApiOptions.NoOptions>("LocationServices.API", new LocationClientBuilder(), ck);
    }
}

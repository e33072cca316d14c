/*
 * Creates a new platform FetchAndJoinCustomAudienceRequest.Builder for the given Uri and leaves
 * all further settings to the caller.
 */
package unnamed;

import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.net.Uri;

public final class FetchAndJoinRequestFactory {
    public static FetchAndJoinCustomAudienceRequest.Builder createBuilder(Uri uri) {
        return new FetchAndJoinCustomAudienceRequest.Builder(uri);
    }
}

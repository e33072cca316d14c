/*
 * Hands out a new, unconfigured ad-services measurement DeletionRequest.Builder on every call, for
 * the caller to fill in and build.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestBuilderFactory {
    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }
}

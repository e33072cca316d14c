/*
 * Creates an empty builder for trusted bidding data, leaving all fields for the caller to set.
 */
package unnamed;

import android.adservices.customaudience.TrustedBiddingData;

public final class TrustedBiddingDataFactory {
    public static TrustedBiddingData.Builder createBuilder() {
        return new TrustedBiddingData.Builder();
    }
}

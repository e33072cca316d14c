/*
 * Returns a new, empty AdData.Builder on each call, for the caller to fill.
 */
package unnamed;

import android.adservices.common.AdData;

public final class AdDataBuilderFactory {
    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }
}

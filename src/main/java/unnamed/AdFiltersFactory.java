/*
 * Returns a new, unconfigured AdFilters builder on each call.
 */
package unnamed;

import android.adservices.common.AdFilters;

public final class AdFiltersFactory {

    public static AdFilters.Builder newAdFiltersBuilder() {
        return new AdFilters.Builder();
    }
}

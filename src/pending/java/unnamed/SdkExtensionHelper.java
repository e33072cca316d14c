/*
 * Wraps two platform calls: creating a RouteDiscoveryPreference builder from the given features
 * with the active-scan flag false, and reading the SDK extension version for level 34.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;
import android.os.ext.SdkExtensions;

import com.google.android.gms.internal.ads.zzgzb;

public final class SdkExtensionHelper {

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(zzgzb features) {
        return new RouteDiscoveryPreference.Builder(features, false);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(34);
    }
}

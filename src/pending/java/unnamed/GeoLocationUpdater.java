/*
 * Copies the Location returned by locationSource into the geo builder: latitude, longitude,
 * accuracy and fix time. A null location leaves the builder untouched, and Unit is returned in
 * both cases.
 */
package unnamed;

import android.location.Location;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.DeviceParams$l;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GeoLocationUpdater extends FunctionBase implements Function0 {
    public final DeviceParams$l locationSource;
    public final Context.Geo.Builder geoBuilder;

    public GeoLocationUpdater(final DeviceParams$l locationSource, final Context.Geo.Builder geoBuilder) {
        super(0);
        this.locationSource = locationSource;
        this.geoBuilder = geoBuilder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Location location = (Location) this.locationSource.invoke();
        if (location != null) {
            // Latitude and longitude are narrowed from double to float, and accuracy is narrowed
            // from float to int by truncation, so 12.9 becomes 12.
            float latitude = (float) location.getLatitude();
            Context.Geo.Builder builder = this.geoBuilder;
            builder.setLat(latitude);
            builder.setLon((float) location.getLongitude());
            builder.setAccur((int) location.getAccuracy());
            builder.setLastfix(location.getTime());
        }
        return Unit.INSTANCE;
    }
}

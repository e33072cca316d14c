/*
 * Copies city, zip and device coordinates from targeting data into a masked-signals builder, each
 * one turned into bytes, passed through the encoder, then converted to Base64. Null fields are
 * skipped, which leaves the builder's existing values for them untouched. It runs once per invoke
 * and returns Unit.
 */
package unnamed;

import android.location.Location;

import io.bidmachine.TargetingParams;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TargetingSignalsAction extends Lambda implements Function0 {
    public final TargetingParams.Data data;
    public final MaskedSignals.Builder builder;
    public final XorBase64Encoder encoder;

    public TargetingSignalsAction(TargetingParams.Data data, MaskedSignals.Builder builder, XorBase64Encoder encoder) {
        super(0);
        this.data = data;
        this.builder = builder;
        this.encoder = encoder;
    }

    public final Object invoke() {
        TargetingParams.Data data = this.data;
        String city = data.getCity();
        XorBase64Encoder encoder = this.encoder;
        MaskedSignals.Builder builder = this.builder;
        if (city != null) {
            builder.setUserCity(Base64Utils.toBase64(encoder.encode(BytesConverter.stringToBytes(city))));
        }
        String zip = data.getZip();
        if (zip != null) {
            builder.setUserZip(Base64Utils.toBase64(encoder.encode(BytesConverter.stringToBytes(zip))));
        }
        Location deviceLocation = data.getDeviceLocation();
        // Latitude and longitude are set together or not at all.
        if (deviceLocation != null) {
            // Latitude and longitude are narrowed from double to float before encoding, so both
            // are stored with float precision.
            builder.setUserLat(Base64Utils.toBase64(encoder.encode(BytesConverter.floatToBytes((float) deviceLocation.getLatitude()))));
            builder.setUserLon(Base64Utils.toBase64(encoder.encode(BytesConverter.floatToBytes((float) deviceLocation.getLongitude()))));
        }
        return Unit.INSTANCE;
    }
}

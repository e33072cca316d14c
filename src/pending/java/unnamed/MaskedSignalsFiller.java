/*
 * Copies the known user targeting fields (birth year, gender and keywords) into a MaskedSignals
 * protobuf builder. Each field is turned into bytes, passed through the given encoder and wrapped
 * as a proto value. Absent fields are left unset on the builder, and the function works only by
 * mutating the builder before returning Unit.
 */
package unnamed;

import io.bidmachine.TargetingParams;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class MaskedSignalsFiller extends FunctionBase implements Function0 {
    public final TargetingParams.Data targeting;
    public final MaskedSignals.Builder builder;
    public final XorBase64Encoder encoder;

    public MaskedSignalsFiller(
        TargetingParams.Data data,
        MaskedSignals.Builder builder,
        XorBase64Encoder encoder
    ) {
        super(0);
        this.targeting = data;
        this.builder = builder;
        this.encoder = encoder;
    }

    @Override
    public final Object invoke() {
        final TargetingParams.Data $this$update = this.targeting;
        final Number value = $this$update.getBirthdayYear();
        final XorBase64Encoder encoder = this.encoder;
        final MaskedSignals.Builder builder = this.builder;
        // The year goes through SignalBytes.fromInt as an int, so a year such as 1990 is encoded
        // from its integer value, not from text.
        if (value != null) builder.setYob(ProtoValues.wrap(encoder.encode(SignalBytes.fromInt(value.intValue()))));
        final Gender gender = $this$update.getGender();
        // The gender's code string is what gets encoded.
        if (gender != null) builder.setGender(ProtoValues.wrap(encoder.encode(SignalBytes.fromString(gender.code))));
        final Collection collection = $this$update.getKeywords();
        final String value2;
        // A null or empty keyword collection leaves value2 null, so keywords stay unset. Otherwise
        // the string that CollectionsKt.X builds from the collection with "," is encoded.
        if (collection != null && !collection.isEmpty()) {
            value2 = CollectionsKt.X(collection, ",", null, null, null, 62);
        } else value2 = null;
        if (value2 != null) {
            builder.setKeywords(ProtoValues.wrap(encoder.encode(SignalBytes.fromString(value2))));
        }
        return Unit.INSTANCE;
    }
}

/*
 * When invoked, fills a signals builder from targeting data. A present user ID is turned into
 * bytes, passed through the encoder and set on the builder. A present external ID list becomes one
 * list of id/value pairs, is encoded the same way and set as one field. A missing part is skipped
 * and leaves its builder field unchanged, and the function returns Unit.
 */
package unnamed;

import io.bidmachine.ExternalUserId;
import io.bidmachine.TargetingParams;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserIdSignalsFunction extends FunctionBase implements Function0 {
    public final TargetingParams.Data data;
    public final MaskedSignals.Builder builder;
    public final XorBase64Encoder encoder;

    public UserIdSignalsFunction(TargetingParams.Data data, MaskedSignals.Builder builder, XorBase64Encoder dataMasking) {
        super(0);
        this.data = data;
        this.builder = builder;
        this.encoder = dataMasking;
    }

    public final Object invoke() {
        TargetingParams.Data data = this.data;
        MaskedSignals.Builder builder = this.builder;
        XorBase64Encoder encoder = this.encoder;
        String userId = data.getUserId();
        if (userId != null) {
            builder.setUserId(
                    SignalValues.toByteString(encoder.encode(JsonBytes.fromString(userId)))
            );
        }
        Iterable<ExternalUserId> externalUserId = this.data.getExternalUserIdList();
        if (externalUserId != null) {
            // The list's starting capacity comes from the iterable, with 10 as the default.
            ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(externalUserId, 10));
            for (ExternalUserId userId2 : externalUserId) {
                // Each external ID becomes an entry built from "id" paired with its source ID and
                // "value" paired with its value.
                list.add(kotlin.collections.b.d(new Pair[]{TuplesKt.to("id", userId2.getSourceId()), TuplesKt.to("value", userId2.getValue())}));
            }
            MaskedSignals.Builder builder2 = this.builder;
            // All external IDs go into a single encoded payload, not one field per entry.
            builder2.setExternalUserIds(
                    SignalValues.toByteString(encoder.encode(JsonBytes.fromList(list)))
            );
        }
        return Unit.INSTANCE;
    }
}

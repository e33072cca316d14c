/*
 * Fills a protobuf user builder from targeting data. It copies the user id when present. For a
 * non-empty external id list, it adds one data entry with id external_user_ids, holding a segment
 * for each external id whose source id and value can both be read and are non-empty.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.ExternalUserId;
import io.bidmachine.TargetingParams;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserDataBuilder extends FunctionBase implements Function0 {
    public final TargetingParams.Data $data;
    public final Context.User.Builder $userBuilder;

    public UserDataBuilder(TargetingParams.Data data, Context.User.Builder builder) {
        super(0);
        this.$data = data;
        this.$userBuilder = builder;
    }

    @Override
    public final Object invoke() {
        TargetingParams.Data data = this.$data;
        String userId = data.getUserId();
        Context.User.Builder builder = this.$userBuilder;
        // A null user id leaves the builder's id untouched.
        if (userId != null) {
            builder.setId(userId);
        }
        List<ExternalUserId> externalUserIdList = data.getExternalUserIdList();
        com.explorestack.protobuf.adcom.Context.Data.Builder id = null;
        // The data entry is created as soon as the list has an element, so it is added even if
        // every element is later skipped.
        if (externalUserIdList != null && !externalUserIdList.isEmpty()) {
            id = Context.Data.newBuilder().setId("external_user_ids");
            for (ExternalUserId externalUserId : externalUserIdList) {
                // Failed reads are treated as missing values
                Object sourceId;
                try {
                    ResultValue.Companion companion = ResultValue.Companion;
                    sourceId = externalUserId.getSourceId();
                } catch (Throwable e) {
                    ResultValue.Companion companion = ResultValue.Companion;
                    sourceId = new ResultValue.Failure(e);
                }
                // Any Throwable from a getter becomes a Failure and is then treated as null, so
                // one bad entry is skipped instead of stopping the loop.
                if (sourceId instanceof ResultValue.Failure) {
                    sourceId = null;
                }
                String str = (String) sourceId;
                Object value;
                try {
                    value = externalUserId.getValue();
                } catch (Throwable e) {
                    ResultValue.Companion companion = ResultValue.Companion;
                    value = new ResultValue.Failure(e);
                }
                if (value instanceof ResultValue.Failure) {
                    value = null;
                }
                String str2 = (String) value;
                // Both strings must be non-null and non-empty; for example a source id with an
                // empty value adds no segment.
                if (str != null && str.length() != 0 && str2 != null && str2.length() != 0) {
                    id.addSegment(Context.Data.Segment.newBuilder().setId(str).setValue(str2));
                }
            }
        }
        // A null or empty external id list leaves id null, so no data entry is added.
        if (id != null) {
            builder.addData(id.build());
        }
        return Unit.INSTANCE;
    }
}

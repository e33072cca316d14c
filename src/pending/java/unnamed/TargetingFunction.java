/*
 * A zero-argument function with two modes. Mode 0 copies targeting data into a protobuf user
 * builder: birth year, gender code and keywords, each set only when present. Any other mode builds
 * a log string from a target text and the value held in a Ref.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.TargetingParams;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class TargetingFunction extends LambdaBase implements Function0 {
    public final int mode;
    public final Object data;
    public final Object context;

    /**
     * data is the source and context the destination builder or Ref, depending on mode.
     */
    public TargetingFunction(int mode, Object data, Object context) {
        super(0);
        this.mode = mode;
        this.data = data;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final Object target = this.context;
        final Object source = this.data;
        switch (mode) {
            case 0: {
                final Context.User.Builder userBuilder = (Context.User.Builder) target;
                final TargetingParams.Data data = (TargetingParams.Data) source;
                final Number birthdayYear = data.getBirthdayYear();
                String s;
                // A null year leaves yob unset in the builder rather than writing zero.
                if (birthdayYear != null) {
                    userBuilder.setYob(birthdayYear.intValue());
                }
                final Gender gender = data.getGender();
                if (gender != null) {
                    userBuilder.setGender(gender.code);
                }
                final Collection<String> keywords = data.getKeywords();
                // Null or empty keywords are skipped, so setKeywords is called only for a
                // non-empty collection, which is passed to CollectionsKt.X with "," as the
                // separator.
                if (keywords != null && !keywords.isEmpty()) {
                    s = CollectionsKt.X((Iterable<?>)keywords, (CharSequence)",", null, null, null, 62);
                }
                else {
                    s = null;
                }
                if (s != null) {
                    userBuilder.setKeywords(s);
                }
                // Returns Unit because this mode only changes the builder.
                return Unit.INSTANCE;
            }
            default: {
                // e.g. source "banner" with a Ref value of true gives "target - banner,
                // lockVisibility - true".
                return "target - " + (String)source + ", lockVisibility - " + ((Ref)target).value;
            }
        }
    }
}

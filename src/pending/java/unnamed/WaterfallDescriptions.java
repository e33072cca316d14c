package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.protobuf.Waterfall;

/**
 * Formats waterfall protobuf values into readable log strings. An ad unit becomes its id and
 * price; an estimated price becomes its value, currency and precision.
 */
public final class WaterfallDescriptions {
    @NonNull
    public static String describeAdUnit(@NonNull Waterfall.Configuration.AdUnit adUnit) {
        return "adUnitId - " + adUnit.getAdUnitId() + ", price - " + adUnit.getPrice();
    }

    @NonNull
    public static String describeEstimatedPrice(@Nullable Waterfall.Result.EstimatedPrice estimatedPrice) {
        // A null price yields fixed text instead of throwing.
        if (estimatedPrice == null) {
            return "estimated price - null";
        }
        // The value, currency and precision are each read through their own getValue, so nested
        // wrappers are unwrapped.
        return "estimated price - " + estimatedPrice.getValue().getValue() + " " + estimatedPrice.getCurrency().getValue() + ", precision - " + estimatedPrice.getPrecision().getValue();
    }
}

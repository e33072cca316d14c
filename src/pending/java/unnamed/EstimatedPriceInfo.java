/*
 * Immutable pair of a waterfall estimated price and a label. Either may be null, and the
 * constructor stores both without checks.
 */
package unnamed;

import androidx.annotation.Nullable;

import io.bidmachine.protobuf.Waterfall;

public final class EstimatedPriceInfo {
    @Nullable
    public final Waterfall.Result.EstimatedPrice estimatedPrice;
    @Nullable
    public final String label;

    public EstimatedPriceInfo(@Nullable Waterfall.Result.EstimatedPrice estimatedResult, @Nullable String label) {
        this.estimatedPrice = estimatedResult;
        this.label = label;
    }
}

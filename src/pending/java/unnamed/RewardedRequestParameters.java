/*
 * Request parameters for full-screen rewarded ads that check a placement before use.
 * checkPlacement returns null when the placement's reward flag is set and an AdError2 otherwise.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.FullScreenAdRequestParameters;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardedRequestParameters extends FullScreenAdRequestParameters {
    public RewardedRequestParameters(@NotNull final AdPlacementConfig adPlacementConfig) {
        super(adPlacementConfig);
    }
    
    @Nullable
    @Override
    public final AdError2 checkPlacement(@NotNull final Placement placement) {
        // Only the reward flag is checked here; every other placement field is accepted as is.
        if (placement.getReward()) {
            return null;
        }
        return AdError2.fromMessage("It's is not rewarded placement. 'Reward' parameter in placement must be true");
    }
}

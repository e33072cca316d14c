/*
 * Joins BidMachine's load, full-screen and rewarded listener interfaces into one type for a
 * rewarded full-screen ad.
 */
package unnamed;

import io.bidmachine.AdFullScreenListener;
import io.bidmachine.AdListener;
import io.bidmachine.AdRewardedListener;

public interface CombinedAdListener extends AdListener<RewardedFullScreenAd>, AdFullScreenListener<RewardedFullScreenAd>, AdRewardedListener<RewardedFullScreenAd> {
}

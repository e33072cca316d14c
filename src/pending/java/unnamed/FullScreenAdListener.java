/*
 * Joins the ad SDK's general and full-screen listener callbacks for BidAdType into one type.
 */
package unnamed;

import io.bidmachine.AdFullScreenListener;
import io.bidmachine.AdListener;

public interface FullScreenAdListener extends AdListener<BidAdType>, AdFullScreenListener<BidAdType> {
}

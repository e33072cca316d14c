/*
 * Returns a new, unconfigured LeaveCustomAudienceRequest.Builder from the Android ad services API
 * on each call.
 */
package unnamed;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public final class CustomAudienceRequests {
   public static LeaveCustomAudienceRequest.Builder newLeaveBuilder() {
      return new LeaveCustomAudienceRequest.Builder();
   }
}

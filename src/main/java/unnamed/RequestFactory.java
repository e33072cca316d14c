/*
 * Builds Android ad-services requests: an impression-report request for a given ad selection id,
 * and a signals-update builder that points at a URI.
 */
package unnamed;

import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.signals.UpdateSignalsRequest;
import android.net.Uri;

public final class RequestFactory {
   public static ReportImpressionRequest reportImpression(long adSelectionId) {
      android.adservices.adselection.ReportImpressionRequest request = new android.adservices.adselection.ReportImpressionRequest(adSelectionId);
      return request;
   }

   /**
    * Returns the builder rather than a finished request, so the caller must call build on it.
    */
   public static UpdateSignalsRequest.Builder createSignalsUpdateBuilder(Uri uri) {
      UpdateSignalsRequest.Builder builder = new UpdateSignalsRequest.Builder(uri);
      return builder;
   }
}

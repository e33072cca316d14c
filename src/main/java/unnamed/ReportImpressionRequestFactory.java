/*
 * Wraps the Android ad-services ReportImpressionRequest constructor, pairing an ad-selection id
 * with the selection config it ran under.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;

public final class ReportImpressionRequestFactory {
    public static ReportImpressionRequest newReportImpressionRequest(long adSelectionId, AdSelectionConfig adSelectionConfig) {
        return new ReportImpressionRequest(adSelectionId, adSelectionConfig);
    }
}

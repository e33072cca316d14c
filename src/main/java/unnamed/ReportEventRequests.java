/*
 * Static helpers around the Android ad-selection ReportEventRequest builder: one has an empty body
 * and the other creates a builder from its four arguments.
 */
package unnamed;

import android.adservices.adselection.ReportEventRequest;

public final class ReportEventRequests {
    public static void ensureInitialized() {
    }

    public static ReportEventRequest.Builder createReportEventBuilder(long j, String str, String str2, int i) {
        // Passes all four arguments to the builder constructor in the same order.
        return new ReportEventRequest.Builder(j, str, str2, i);
    }
}

/*
 * Sets the given job builder's important-while-foreground flag to true.
 */
package unnamed;

import android.app.job.JobInfo;

public final class ForegroundJobUtils {
    public static void makeImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}

/*
 * Filename filter for Crashlytics report persistence that passes each directory and name pair to a
 * static helper and returns its answer.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashReportFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        return CrashlyticsReportPersistence.a(file, name);
    }
}

/*
 * Accepts files whose names end in lowercase .jpg; the check is case-sensitive, so photo.JPG is
 * rejected.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class JpgFileFilter implements FileFilter {
    public JpgFileFilter() {
    }

    @Override // java.io.FileFilter
    public final boolean accept(final File pathname) {
        return pathname.getName().endsWith(".jpg");
    }
}

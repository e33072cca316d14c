/*
 * File filter that passes each accept decision to a static helper in the InMobi media package.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class CacheFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return com.inmobi.media.vd.a(file);
    }
}

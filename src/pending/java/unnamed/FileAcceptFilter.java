/*
 * File filter that leaves each accept decision entirely to the static a of u6$e.
 */
package unnamed;

import com.chartboost.sdk.impl.u6$e;

import java.io.File;
import java.io.FileFilter;

public final class FileAcceptFilter implements FileFilter {

    @Override
    public final boolean accept(File file) {
        return u6$e.a(file);
    }
}

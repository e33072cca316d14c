/*
 * Builds PackageManager resolve flags that carry only the default-only match bit, for use in
 * resolve queries.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageFlags {
    public static PackageManager.ResolveInfoFlags matchDefaultOnlyFlags() {
        int MATCH_DEFAULT_ONLY = 0x00010000;
        return PackageManager.ResolveInfoFlags.of(MATCH_DEFAULT_ONLY);
    }
}

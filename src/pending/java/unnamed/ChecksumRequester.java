/*
 * Asks the PackageManager for checksums of a package's installed files. It passes false for
 * splits, a fixed required-type value and the trusted installer certificates, and the results go
 * to the callback.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.zzbaj;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class ChecksumRequester {
    public static void requestPackageChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzbaj callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, callback);
    }
}

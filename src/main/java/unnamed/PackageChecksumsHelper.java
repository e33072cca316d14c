/*
 * Two static pass-throughs to Android platform APIs: one asks PackageManager for a package's
 * checksums, the other sets the audio underrun count on a PlaybackMetrics builder.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;

import java.security.cert.CertificateEncodingException;
import java.util.List;

public final class PackageChecksumsHelper {
    public static void requestChecksums(PackageManager packageManager, String packageName, List trustedInstallers, PackageManager.OnChecksumsReadyListener onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Split APKs are not included, and the results arrive later on the listener rather than as
        // a return value.
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, onChecksumsReadyListener);
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder metricsBuilder, int audioUnderrunCount) {
        metricsBuilder.setAudioUnderrunCount(audioUnderrunCount);
    }
}

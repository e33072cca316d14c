/*
 * A media scan completion listener that only writes a debug log line with the scanned path; the
 * returned Uri is ignored.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.hyprmx.android.sdk.utility.HyprMXLog;

public final class ScanLogListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        HyprMXLog.d("SaveImageManager", "Scanned media file: -> " + str);
    }
}

/*
 * Tells the upload sink a read succeeded, not marking the final chunk.
 */
package unnamed;

import android.net.http.UploadDataSink;

public final class UploadDataSinkHelper {
    public static void completeRead(UploadDataSink uploadDataSink) {
        uploadDataSink.onReadSucceeded(false);
    }
}

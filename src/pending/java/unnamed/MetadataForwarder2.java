/*
 * Receives player metadata through MetadataOutput and passes each Metadata object to
 * DownloadHelper.e.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.offline.DownloadHelper;

public final class MetadataForwarder2 implements MetadataOutput {
    @Override
    public final void onMetadata(Metadata metadata) {
        DownloadHelper.e(metadata);
    }
}

/*
 * Wraps another data source and passes every call through, while adding the byte count of each
 * successful read to bytesRead. During a it also records a uri and header snapshot in the public
 * fields. The getters do not use that snapshot and ask upstream directly each time.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ByteCountingDataSource implements DataSource {

    public final DataSource upstream;

    /**
     * Snapshot written only by a; getResponseHeaders and getUri bypass it.
     */
    public Map<String, List<String>> responseHeaders = Collections.emptyMap();

    public Uri uri = Uri.EMPTY;
    public long bytesRead = 0;

    public ByteCountingDataSource(DataSource dataSource) {
        dataSource.getClass();
        this.upstream = dataSource;
    }

    @Override
    public final long a(DataSpec2 dataSpec) throws IOException {
        DataSource dataSource = this.upstream;
        this.uri = dataSpec.uri;
        this.responseHeaders = Collections.emptyMap();
        try {
            return dataSource.a(dataSpec);
        } finally {
            // Runs even when upstream throws: the uri stays at dataSpec.uri when upstream reports
            // null, and the headers become whatever upstream now returns.
            Uri uri = dataSource.getUri();
            if (uri != null) {
                this.uri = uri;
            }
            this.responseHeaders = dataSource.getResponseHeaders();
        }
    }

    @Override
    public final void b(TransferListener transferListener) {
        transferListener.getClass();
        this.upstream.b(transferListener);
    }

    @Override
    public final void close() throws IOException {
        this.upstream.close();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    @Nullable
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.upstream.read(bArr, i, i2);
        // -1 marks end of input and is not counted; reads returning 100, 50, then -1 leave
        // bytesRead at 150. Nothing here resets the total between calls to a.
        if (read != -1) {
            this.bytesRead += read;
        }
        return read;
    }
}

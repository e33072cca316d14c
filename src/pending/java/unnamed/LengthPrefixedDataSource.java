package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Passes upstream data through in chunks of chunkSize bytes. Before each later chunk it reads a
 * length byte and that much metadata, which goes to the listener's track output and never to the
 * caller. open and close throw.
 */
public final class LengthPrefixedDataSource implements DataSource {
    public final int chunkSize;
    public final io.bidmachine.media3.exoplayer.source.l.a_2 listener;
    public int remaining;
    public final byte[] singleByteBuffer = new byte[1];
    public final DataSource upstream;

    public LengthPrefixedDataSource(DataSource dataSource, int i, io.bidmachine.media3.exoplayer.source.l.a_2 listener) {
        // A chunk size of zero would make every read start a new metadata block.
        Preconditions2.checkArgument(i > 0);
        this.upstream = dataSource;
        this.chunkSize = i;
        this.listener = listener;
        // Starting at chunkSize means the first chunk is read with no metadata header before it.
        this.remaining = i;
    }

    @Override
    public final long open(DataSpec2 dataSpec2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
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
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        ByteReader2 upstreamReader = this.upstream;
        // At a chunk boundary, the next byte is a metadata length and must be read before any more
        // payload.
        if (this.remaining == 0) {
            if (upstreamReader.read(this.singleByteBuffer, 0, 1) == -1) {
                return -1;
            }
            // The metadata length byte counts units of 16 bytes.
            int headerLength = (this.singleByteBuffer[0] & 255) << 4;
            // A length byte of 3 gives 48 header bytes, and the largest byte, 255, gives 4080. A
            // length of 0 means the chunk has no metadata.
            if (headerLength != 0) {
                byte[] header = new byte[headerLength];
                int position = 0;
                int left = headerLength;
                // Upstream may return fewer bytes than asked, so this loops until the whole header
                // is in. End of input partway through ends this read with -1.
                while (left > 0) {
                    int bytesRead = upstreamReader.read(header, position, left);
                    if (bytesRead == -1) {
                        return -1;
                    }
                    position += bytesRead;
                    left -= bytesRead;
                }
                // Strip trailing zero padding.
                while (headerLength > 0 && header[headerLength - 1] == 0) {
                    headerLength--;
                }
                // A header made only of zero padding is dropped and no sample is emitted.
                if (headerLength > 0) {
                    ByteReader byteReader = new ByteReader(header, headerLength);
                    io.bidmachine.media3.exoplayer.source.l.a_2 loadable = this.listener;
                    long timeUs = loadable.i;
                    // Once an earlier sample has set l_2, the time is raised to at least
                    // period.m(true).
                    if (loadable.l_2) {
                        io.bidmachine.media3.exoplayer.source.l period = loadable.this$0;
                        Map<String, String> map = io.bidmachine.media3.exoplayer.source.l.Q;
                        timeUs = Math.max(period.m(true), timeUs);
                    }
                    long sampleTimeUs = timeUs;
                    int bytesLeft = byteReader.bytesLeft();
                    TrackOutput2 trackOutput = loadable.k;
                    trackOutput.getClass();
                    // All header bytes left after the padding is stripped are written as one
                    // sample.
                    trackOutput.appendBuffer(bytesLeft, byteReader);
                    trackOutput.sampleMetadata(sampleTimeUs, 1, bytesLeft, 0, null);
                    loadable.l_2 = true;
                }
            }
            // The countdown is reset only after the header is handled, so payload reads resume
            // with a full chunk.
            this.remaining = this.chunkSize;
        }
        // Capping the read at remaining keeps the next length byte from being returned as payload.
        int bytesRead = upstreamReader.read(buffer, offset, Math.min(this.remaining, length));
        // End of input leaves remaining unchanged.
        if (bytesRead != -1) {
            this.remaining -= bytesRead;
        }
        return bytesRead;
    }
}

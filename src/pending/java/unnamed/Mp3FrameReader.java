/*
 * Splits an MPEG audio byte stream into frames and writes each one to a SampleSink as a sample.
 * onCommand must run first to set the track id and output. onData then drives a three-state
 * machine: 0 scans for a sync pattern, 1 gathers the 4-byte header and parses it with MpegHeader,
 * and 2 copies the frame body and emits sample metadata. The first valid header also writes the
 * track format once. onSeekProgress sets the next sample time and onReset returns to scanning.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class Mp3FrameReader implements StreamCallbacks {
    public final MpegHeader headerReader;
    public final ByteReader headerScratch;
    public final String label;
    public final int sampleRate;
    public String trackId;
    public SampleSink output;
    public long timeUs;
    public long frameDurationUs;
    public int frameBytesRead;
    public int frameSize;
    public int state;
    public boolean previousFrameSync;
    public boolean formatWritten;
    @Nullable
    public final String language;

    public Mp3FrameReader(@Nullable String language, int sampleRate, String label) {
        this.state = 0;
        this.headerScratch = new ByteReader(4);
        // The scanner stores only the second sync byte, in data[1], so data[0] is preset to 0xFF,
        // the byte that completed the sync.
        this.headerScratch.data[0] = -1;
        this.headerReader = new MpegHeader();
        // This marker means the time is unknown; a frame completed before onSeekProgress sets a
        // time fails the checkState below.
        this.timeUs = -9223372036854775807L;
        this.language = language;
        this.sampleRate = sampleRate;
        this.label = label;
    }

    @Override
    public final void onSeekProgress(int offset, long bytesProgress) {
        this.timeUs = bytesProgress;
    }

    @Override
    public final void onData(ByteReader source) {
        // Null check: output is only set by onCommand.
        this.output.getClass();
        while (source.bytesLeft() > 0) {
            int currentState = this.state;
            ByteReader scratch = this.headerScratch;
            boolean timeKnown = true;
            if (currentState != 0) {
                if (currentState != 1) {
                    // frameBytesRead already counts the 4 header bytes, because frameSize includes
                    // them. Example: frameSize 417 leaves 413 body bytes; with 200 bytes
                    // available, 200 are written and frameBytesRead becomes 204.
                    int toRead = Math.min(source.bytesLeft(), this.frameSize - this.frameBytesRead);
                    this.output.sampleData(toRead, source);
                    int bytesRead = this.frameBytesRead + toRead;
                    this.frameBytesRead = bytesRead;
                    if (bytesRead >= this.frameSize) {
                        if (this.timeUs == -9223372036854775807L) {
                            timeKnown = false;
                        }
                        Checks.checkState(timeKnown);
                        this.output.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                        // Each later frame's time is the previous one plus frameDurationUs.
                        this.timeUs += this.frameDurationUs;
                        this.frameBytesRead = 0;
                        this.state = 0;
                    }
                } else {
                    int toRead = Math.min(source.bytesLeft(), 4 - this.frameBytesRead);
                    source.readBytes(scratch.data, this.frameBytesRead, toRead);
                    int bytesRead = this.frameBytesRead + toRead;
                    this.frameBytesRead = bytesRead;
                    if (bytesRead >= 4) {
                        scratch.setPosition(0);
                        int header = scratch.readInt();
                        MpegHeader mpegHeader = this.headerReader;
                        if (mpegHeader.setForHeader(header)) {
                            this.frameSize = mpegHeader.frameSize;
                            if (!this.formatWritten) {
                                // Computed only from the first valid header; e.g. 1152 samples at
                                // 44100 Hz gives 1152000000 / 44100 = 26122 µs after integer
                                // division.
                                this.frameDurationUs = (mpegHeader.samplesPerFrame * 1000000L) / mpegHeader.sampleRate;
                                FormatBuilder builder = new FormatBuilder();
                                builder.id = this.trackId;
                                builder.setContainerMimeType(this.label);
                                builder.setSampleMimeType(mpegHeader.mimeType);
                                builder.maxInputSize = 4096;
                                builder.channelCount = mpegHeader.channels;
                                builder.sampleRate = mpegHeader.sampleRate;
                                builder.language = this.language;
                                builder.flags = this.sampleRate;
                                this.output.format(new TrackFormat(builder));
                                this.formatWritten = true;
                            }
                            // The header bytes go out as sample data before the body, so each
                            // sample holds the whole frame.
                            scratch.setPosition(0);
                            this.output.sampleData(4, scratch);
                            this.state = 2;
                        } else {
                            this.frameBytesRead = 0;
                            this.state = 1;
                        }
                    }
                }
            } else {
                byte[] data = source.data;
                int position = source.position;
                int limit = source.limit;
                while (true) {
                    // With no sync in the chunk, the whole chunk is consumed and dropped.
                    if (position >= limit) {
                        source.setPosition(limit);
                        break;
                    }
                    // previousFrameSync survives between onData calls, so a 0xFF at the end of one
                    // chunk followed by a byte with its top three bits set (e.g. 0xFB) in the next
                    // is still found.
                    int next = position + 1;
                    byte b = data[position];
                    boolean isAllOnes = (b & 255) == 255;
                    boolean syncFound = this.previousFrameSync && (b & 224) == 224;
                    this.previousFrameSync = isAllOnes;
                    if (syncFound) {
                        source.setPosition(next);
                        // Cleared so the byte just matched cannot start another sync.
                        this.previousFrameSync = false;
                        scratch.data[1] = data[position];
                        this.frameBytesRead = 2;
                        this.state = 1;
                        break;
                    }
                    position = next;
                }
            }
        }
    }

    @Override
    public final void onCommand(ExtractorSink extractorOutput, TrackIdGenerator trackIdGenerator) {
        // generateNewId runs first, and checkInitialized guards each read of formatId and trackId.
        trackIdGenerator.generateNewId();
        trackIdGenerator.checkInitialized();
        this.trackId = trackIdGenerator.formatId;
        trackIdGenerator.checkInitialized();
        this.output = extractorOutput.track(trackIdGenerator.trackId, 1);
    }

    @Override
    public final void onReset() {
        // formatWritten and frameDurationUs are kept, so the format is not written again after a
        // reset.
        this.state = 0;
        this.frameBytesRead = 0;
        this.previousFrameSync = false;
        this.timeUs = -9223372036854775807L;
    }
}

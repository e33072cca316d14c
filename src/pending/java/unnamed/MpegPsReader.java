/*
 * Demultiplexes a program stream one step per read call. Each call returns 0 to continue, 1 after
 * setting seekPosition to a byte offset the caller must move to, or -1 at end of input. When the
 * length is known, early calls first measure duration from the last and first SCR in the file's
 * closing and opening 20000 bytes. A seek map is then published at most once. Later calls skip
 * pack and system headers and hand each PES packet whose stream has a reader to its sink, along
 * with an adjusted timestamp. Every PesStreamState shares the reader's single TimeBaseAdjuster,
 * which seek may reset.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * 解析 Mpeg Ps
 */
public final class MpegPsReader implements StreamExtractor {
    public final TimeBaseAdjuster timestampAdjuster;
    public final ByteReader packetBuffer;
    /**
     * Keyed by stream id, the low byte of the start code. Only streams that got a sink while
     * tracks were still open appear here.
     */
    public final SparseArray<PesStreamState> pesReaders;

    public boolean searcherStarted;
    public boolean tracksEnded;
    public boolean hasAudio;
    public boolean hasVideo;
    /**
     * Position where the most recently created track was first seen. When both audio and video
     * exist, it anchors the track cutoff.
     */
    public long firstTrackPosition;

    public MediaOutput output;
    @Nullable public TimestampSearcher timestampSearcher;
    public final SyncScanner psDurationReader;

    /**
     * Creates a new reader for MPEG-PS program streams.
     */
    public MpegPsReader() {
        this.timestampAdjuster = new TimeBaseAdjuster(0L);
        packetBuffer = new ByteReader(4096);
        pesReaders = new SparseArray<>();
        psDurationReader = new SyncScanner();
    }

    // StreamExtractor implementation.

    @Override
    public final void init(MediaOutput output) {
        this.output = output;
    }

    @Override
    public final void release() {
        // Do nothing
    }

    @Override
    public final void seek(long position, long timeUs) {
        SparseArray<PesStreamState> pesReaders = this.pesReaders;

        TimeBaseAdjuster timestampAdjuster = this.timestampAdjuster;
        long timestampOffsetUs;
        synchronized (timestampAdjuster) {
            timestampOffsetUs = timestampAdjuster.timestampOffsetUs;
        }
        // -9223372036854775807L is Long.MIN_VALUE + 1, used as the unset marker. The offset is
        // reset when none is set, or when the last sample time is set, nonzero and different from
        // timeUs.
        boolean shouldReset = timestampOffsetUs == -9223372036854775807L;
        if (!shouldReset) {
            long lastSampleTimestampUs = timestampAdjuster.getLastSampleTimestampUs();
            shouldReset =
                    lastSampleTimestampUs != -9223372036854775807L
                            && lastSampleTimestampUs != 0
                            && lastSampleTimestampUs != timeUs;
        }
        if (shouldReset) {
            timestampAdjuster.reset(timeUs);
        }
        if (timestampSearcher != null) {
            timestampSearcher.seekTo(timeUs);
        }
        // Clearing timestampInitialized makes the next packet that has a DTS feed it to the
        // adjuster again before its PTS.
        for (int i = 0; i < pesReaders.size(); i++) {
            PesStreamState pesReader = pesReaders.valueAt(i);
            pesReader.timestampInitialized = false;
            pesReader.sink.seek();
        }
    }

    @Override
    public final boolean sniff(MediaInput input) throws IOException {
        byte[] scratch = new byte[14];
        StreamInput streamInput = (StreamInput) input;

        // Peeks 14 bytes without consuming them: a four-byte start code plus the fields tested
        // below.
        streamInput.peekFully(scratch, /* offset= */ 0, /* length= */ scratch.length, false);
        int startCode = ((scratch[0] & 0xFF) << 24)
                | ((scratch[1] & 0xFF) << 16)
                | ((scratch[2] & 0xFF) << 8)
                | (scratch[3] & 0xFF);
        // Besides start code 442 (0x000001BA), the masks test fixed bits in bytes 4, 6, 8, 9 and
        // 12. Any mismatch rejects the input.
        if (442 != startCode || (scratch[4] & 0xC4) != 0x44
                || (scratch[6] & 0x04) != 0x04
                || (scratch[8] & 0x04) != 0x04 || (scratch[9] & 0x01) != 0x01
                || (scratch[12] & 0x03) != 0x03) {
            return false;
        }

        // The low three bits of byte 13 count stuffing bytes. After skipping them, the next three
        // bytes must be the 0x000001 prefix of the following unit.
        streamInput.advancePeek(scratch[13] & 0x07, false);
        streamInput.peekFully(scratch, 0, 3, false);
        if (1 != ((scratch[0] & 0xFF) << 16) + ((scratch[1] & 0xFF) << 8) + (scratch[2] & 0xFF)) {
            return false;
        }

        return true;
    }

    @Override
    public final int read(MediaInput input, SeekTarget seekPosition)
            throws IOException {
        Preconditions2.checkInitialized(output);

        long inputLength = input.getLength();
        boolean canReadDuration = inputLength != -1L;
        if (canReadDuration && !psDurationReader.syncPending) {
            TimeBaseAdjuster durationTimestampAdjuster = psDurationReader.timestampAdjuster;
            ByteReader durationBufferReader = psDurationReader.scratch;
            if (!psDurationReader.scrSeen) {
                long inputLengthVal = input.getLength();
                // For a 50000-byte input this scans bytes 30000 to 49999. An input shorter than
                // 20000 bytes is scanned whole.
                int bytesToSearch = (int) Math.min(20000L, inputLengthVal);
                long searchStartPosition = inputLengthVal - bytesToSearch;
                // Returning 1 asks the caller to reposition and call read again. The scan runs
                // only once the input sits at searchStartPosition.
                if (input.getPosition() != searchStartPosition) {
                    seekPosition.position = searchStartPosition;
                    return 1;
                }

                durationBufferReader.reserve(bytesToSearch);
                input.resetPeekPosition();
                input.peekFully(durationBufferReader.data, 0, bytesToSearch);
                int searchStartOffset = durationBufferReader.position;
                int searchEndOffset = durationBufferReader.limit - 4;
                long lastScrUs = -9223372036854775807L;
                // Scanning backward from limit - 4 keeps each four-byte read in range and meets
                // the last pack start code first. A start code whose SCR fails to parse is passed
                // over.
                for (int searchPosition = searchEndOffset; searchPosition >= searchStartOffset; searchPosition--) {
                    if (SyncScanner.readBigEndianInt(durationBufferReader.data, searchPosition) == 442) {
                        durationBufferReader.setPosition(searchPosition + 4);
                        lastScrUs = SyncScanner.parseScrTimestamp(durationBufferReader);
                        if (lastScrUs != -9223372036854775807L) {
                            break;
                        }
                    }
                }

                // durationUs holds the last SCR or the unset marker. scrSeen routes the next call
                // to the branch below.
                psDurationReader.durationUs = lastScrUs;
                psDurationReader.scrSeen = true;
                return 0;
            } else {
                if (psDurationReader.durationUs == -9223372036854775807L) {
                    psDurationReader.primeSyncBuffer(input);
                    return 0;
                } else if (!psDurationReader.ptsSeen) {
                    int bytesToSearch = (int) Math.min(20000L, input.getLength());
                    if (input.getPosition() != 0) {
                        seekPosition.position = 0;
                        return 1;
                    }

                    durationBufferReader.reserve(bytesToSearch);
                    input.resetPeekPosition();
                    input.peekFully(durationBufferReader.data, 0, bytesToSearch);
                    int searchStartOffset = durationBufferReader.position;
                    int searchEndOffset = durationBufferReader.limit;
                    long firstScrUs = -9223372036854775807L;
                    // Stopping three bytes before limit keeps each four-byte read in range. The
                    // first SCR that parses wins.
                    for (int searchPosition = searchStartOffset; searchPosition < searchEndOffset - 3; searchPosition++) {
                        if (SyncScanner.readBigEndianInt(durationBufferReader.data, searchPosition) == 442) {
                            durationBufferReader.setPosition(searchPosition + 4);
                            firstScrUs = SyncScanner.parseScrTimestamp(durationBufferReader);
                            if (firstScrUs != -9223372036854775807L) {
                                break;
                            }
                        }
                    }

                    psDurationReader.firstScrUs = firstScrUs;
                    psDurationReader.ptsSeen = true;
                    return 0;
                } else {
                    if (psDurationReader.firstScrUs == -9223372036854775807L) {
                        psDurationReader.primeSyncBuffer(input);
                        return 0;
                    }
                    // The first SCR goes through adjust and the last through toLocalUs on the same
                    // probe adjuster. Their difference, stored in lastScrUs, is what the seek-map
                    // setup below receives.
                    long firstScrUs = durationTimestampAdjuster.adjust(psDurationReader.firstScrUs);
                    long lastScrUs = durationTimestampAdjuster.toLocalUs(psDurationReader.durationUs);
                    psDurationReader.lastScrUs = lastScrUs - firstScrUs;
                    psDurationReader.primeSyncBuffer(input);
                    return 0;
                }
            }
        }

        if (!searcherStarted) {
            searcherStarted = true;
            long lastScrUs = psDurationReader.lastScrUs;
            // A known duration gets a TimestampSearcher spanning byte 0 to inputLength. Otherwise
            // a ConstantSeekMap is built from the unset marker.
            if (lastScrUs != -9223372036854775807L) {
                timestampSearcher =
                        new TimestampSearcher(
                                new SeekerBase.Config(),
                                new TimestampSearcher.AdjusterHolder(psDurationReader.timestampAdjuster),
                                lastScrUs,
                                lastScrUs + 1,
                                0,
                                inputLength,
                                188L,
                                1000);
                output.seekMap(timestampSearcher.seekMap);
            } else {
                output.seekMap(new SeekIndex.ConstantSeekMap(lastScrUs));
            }
        }

        SeekerBase timestampSearcher = this.timestampSearcher;
        // While the searcher has a seek in progress, every read goes to it and packet parsing
        // waits.
        if (timestampSearcher != null && timestampSearcher.seekOperation != null) {
            return timestampSearcher.read(input, seekPosition);
        }

        input.resetPeekPosition();
        long remainingBytes = canReadDuration ? (inputLength - input.getPeekPosition()) : -1L;
        // Fewer than four remaining bytes cannot hold a start code. When the length is unknown,
        // peekFully returning false covers the same case.
        if (remainingBytes != -1L && remainingBytes < 4) {
            return -1;
        }
        ByteReader packetBuffer = this.packetBuffer;
        if (!input.peekFully(packetBuffer.data, 0, 4, true)) {
            return -1;
        }

        packetBuffer.setPosition(0);
        int nextStartCode = packetBuffer.readInt();
        if (nextStartCode == 441) {
            return -1;
        } else if (nextStartCode == 442) {
            // This peek continues after the four start-code bytes, so data[9] is stream byte 13.
            // With a stuffing count of 2, the skip is 16 bytes.
            input.peekFully(packetBuffer.data, 0, 10);
            packetBuffer.setPosition(9);
            int skipLength = 14 + (packetBuffer.readUnsignedByte() & 0x07);
            input.skipFully(skipLength);
            return 0;
        } else if (nextStartCode == 443) {
            // The two bytes after the start code give the header length, excluding the start code
            // and the length field itself. A value of 12 skips 18 bytes.
            input.peekFully(packetBuffer.data, 0, 2);
            packetBuffer.setPosition(0);
            int skipLength = 6 + packetBuffer.readUnsignedShort();
            input.skipFully(skipLength);
            return 0;
        } else if (((nextStartCode & ~0xFF) >> 8) != 1) {
            input.skipFully(1);
            return 0;
        }

        int streamId = nextStartCode & 0xFF;
        PesStreamState pesReader = pesReaders.get(streamId);

        // Create new tracks if required.
        if (!tracksEnded) {
            if (pesReader == null) {
                PacketSink packetSink = null;
                // Id 189 gets a PrivateStreamReader and counts as audio. Ids 0xC0 to 0xDF become
                // audio and 0xE0 to 0xEF video. Any other id gets no sink.
                if (streamId == 189) {
                    packetSink = new PrivateStreamReader("video/mp2p");
                    hasAudio = true;
                    firstTrackPosition = input.getPosition();
                } else if ((nextStartCode & 0xE0) == 192) {
                    packetSink = new AudioStreamReader(null, 0, "video/mp2p");
                    hasAudio = true;
                    firstTrackPosition = input.getPosition();
                } else if ((nextStartCode & 0xF0) == 224) {
                    packetSink = new VideoStreamReader(null, "video/mp2p");
                    hasVideo = true;
                    firstTrackPosition = input.getPosition();
                }
                if (packetSink != null) {
                    packetSink.readPayload(output, new TrackIdFactory.Id(streamId, 256));
                    pesReader = new PesStreamState(packetSink, timestampAdjuster);
                    pesReaders.put(streamId, pesReader);
                }
            }
            // Track discovery stops once the position passes 8192 bytes beyond the last new track
            // (when both audio and video are present) or 1048576 bytes otherwise. After endTracks,
            // new stream ids are skipped.
            long endLimitBytes =
                    hasAudio && hasVideo
                            ? (firstTrackPosition + 8192L)
                            : 1048576L;
            if (input.getPosition() > endLimitBytes) {
                tracksEnded = true;
                output.endTracks();
            }
        }

        input.peekFully(packetBuffer.data, 0, 2);
        packetBuffer.setPosition(0);
        // The PES length excludes the four start-code bytes and the two-byte length field itself,
        // hence the added 6.
        int pesLength = packetBuffer.readUnsignedShort() + 6;
        if (pesReader == null) {
            input.skipFully(pesLength);
        } else {
            packetBuffer.reserve(pesLength);
            input.readFully(packetBuffer.data, 0, pesLength);
            packetBuffer.setPosition(6);

            PesStreamState previousPacketReader = pesReader;
            PacketSink packetSink = previousPacketReader.sink;
            BitReader previousPacketBitReader = previousPacketReader.bitReader;
            // Skipping the first of these three bytes leaves the PTS and DTS flags in the next two
            // bits. The third byte is the header data length.
            packetBuffer.readBytes(previousPacketBitReader.data, 0, 3);
            previousPacketBitReader.setBitPosition(0);
            previousPacketBitReader.skipBits(8);
            previousPacketReader.hasPts = previousPacketBitReader.readBit();
            previousPacketReader.hasDts = previousPacketBitReader.readBit();
            previousPacketBitReader.skipBits(6);

            int headerDataLength = previousPacketBitReader.readBits(8);
            // At most 64 header bytes fit in bitReader. Any excess is skipped so that the sink
            // starts at the payload.
            int headerBytesToRead = Math.min(headerDataLength, previousPacketBitReader.data.length);
            packetBuffer.readBytes(previousPacketBitReader.data, 0, headerBytesToRead);
            if (headerDataLength > headerBytesToRead) {
                packetBuffer.setPosition(packetBuffer.position + (headerDataLength - headerBytesToRead));
            }
            previousPacketBitReader.setBitPosition(0);
            // Cleared for every packet, so a packet without a PTS reaches the sink with timestamp
            // 0.
            previousPacketReader.lastTimestamp = 0;

            TimeBaseAdjuster previousPacketReaderTimestampAdjuster = previousPacketReader.timestampAdjuster;
            if (previousPacketReader.hasPts) {
                // Rebuilds the 33-bit PTS from 3-, 15- and 15-bit pieces separated by marker bits.
                previousPacketBitReader.skipBits(4);
                long pts =
                        (long) previousPacketBitReader.readBits(3) << 30;
                previousPacketBitReader.skipBits(1);
                pts |= previousPacketBitReader.readBits(15) << 15;
                previousPacketBitReader.skipBits(1);
                pts |= previousPacketBitReader.readBits(15);
                previousPacketBitReader.skipBits(1);
                // The DTS is read only until the stream is initialized, and only to prime the
                // shared adjuster. Its value is not kept.
                if (!previousPacketReader.timestampInitialized && previousPacketReader.hasDts) {
                    previousPacketBitReader.skipBits(4);
                    long dts =
                            (long) previousPacketBitReader.readBits(3) << 30;
                    previousPacketBitReader.skipBits(1);
                    dts |= previousPacketBitReader.readBits(15) << 15;
                    previousPacketBitReader.skipBits(1);
                    dts |= previousPacketBitReader.readBits(15);
                    previousPacketBitReader.skipBits(1);
                    previousPacketReaderTimestampAdjuster.adjust(dts);
                    previousPacketReader.timestampInitialized = true;
                }
                previousPacketReader.lastTimestamp = previousPacketReaderTimestampAdjuster.adjust(pts);
            }

            packetSink.packetStarted(previousPacketReader.lastTimestamp, 4);
            packetSink.readHeader(packetBuffer);
            packetSink.packetFinished(false);
            // Returns the limit to the full array length before the buffer is reused for the next
            // start code.
            packetBuffer.setLimit(packetBuffer.data.length);
        }

        return 0;
    }

    // Internals.

    public static final class PesStreamState {

        public final PacketSink sink;
        /**
         * Scratch space for the flags and optional header of the current packet.
         */
        public final BitReader bitReader;
        /**
         * Same instance as the reader's adjuster, so all streams share one offset.
         */
        public final TimeBaseAdjuster timestampAdjuster;

        public boolean hasPts;
        public boolean hasDts;
        public long lastTimestamp;
        /**
         * Set once a packet with both PTS and DTS has primed the adjuster. seek clears it.
         */
        public boolean timestampInitialized;

        public PesStreamState(PacketSink sink, TimeBaseAdjuster timestampAdjuster) {
            this.sink = sink;
            this.timestampAdjuster = timestampAdjuster;
            bitReader = new BitReader(new byte[64], 64);
        }

    }
}

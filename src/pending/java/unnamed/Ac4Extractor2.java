/*
 * Reads a raw AC-4 stream for the extractor framework. sniff checks the input, init declares one
 * track and a constant seek map, and read feeds fixed-size chunks to an Ac4Reader. sniff skips
 * leading ID3 tags and accepts the input only if four back-to-back AC-4 frames are found within
 * 8192 bytes of where the tags end. read and seek share hasReset, so the first read after
 * construction or a seek restarts reader timestamps at zero.
 */
package unnamed;

import java.io.IOException;

/**
 * Extracts raw AC-4 samples from a container.
 */
public final class Ac4Extractor2 implements StreamExtractor {

    /**
     * Reused read buffer of 16384 bytes; read never requests more than this capacity.
     */
    public final ByteReader scratch;
    public final Ac4Reader reader;

    /**
     * False until the first read after construction or seek; that read zeroes reader.timeUs.
     */
    public boolean hasReset;

    public Ac4Extractor2() {
        reader = new Ac4Reader(null, 0, "audio/ac4");
        scratch = new ByteReader(16384);
    }

    @Override
    public void init(ExtractorOutput output) {
        TsPayloadReader.TrackIdGenerator idGenerator = new TsPayloadReader.TrackIdGenerator(0, 1);
        reader.createTracks(output, idGenerator);
        output.endTracks();
        output.seekMap(new SeekMap.ConstantSeekMap(-9223372036854775807L));
    }

    @Override
    public void seek(final long position, final long timeUs) {
        // Clearing hasReset makes the next read restart timestamps at zero; the position and
        // timeUs arguments are not used.
        hasReset = false;
        reader.seek();
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // The cast requires a StreamInput, because sniff sets its peek fields directly.
        StreamInput streamInput = (StreamInput)input;

        // Skip any ID3 headers.
        final ByteReader scratch = new ByteReader(10);
        int startPosition = 0;
        while (true) {
            streamInput.peekFully(scratch.data, 0, 10, false);
            scratch.setPosition(0);
            // Each ID3 header is 10 bytes: three tag bytes, three more that are skipped, then a
            // synch-safe size. For example, a tag with a payload of 100 moves startPosition on by
            // 110.
            int headerPosition = scratch.readUnsignedInt24();
            if (headerPosition != ID3_TAG) {
                break;
            }
            scratch.skipBytes(3);
            int payloadSize = scratch.readSynchSafeInt();
            startPosition += 10 + payloadSize;
            streamInput.advancePeekPosition(payloadSize, false);
        }
        // Rewinds the peek and moves to the first byte after all ID3 tags, where the frame search
        // begins.
        streamInput.peekBufferPosition = 0;
        streamInput.advancePeekPosition(startPosition, false);

        int validFramesCount = 0;
        int headerPosition = startPosition;
        while (true) {
            // Require four consecutive valid frames; resynchronize byte by byte otherwise.
            streamInput.peekFully(scratch.data, 0, 7, false);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            if (syncBytes != AC4_SYNCWORD && syncBytes != AC4_SYNCWORD_CRC) {
                // On a miss, the code rewinds and peeks again one byte later, and any frames
                // already matched stop counting. The search gives up once 8192 bytes past
                // startPosition have been tried.
                streamInput.peekBufferPosition = 0;
                headerPosition++;
                if (headerPosition - startPosition >= 8192) {
                    return false;
                }
                streamInput.advancePeekPosition(headerPosition, false);
                validFramesCount = 0;
                continue;
            }
            if (++validFramesCount >= 4) {
                return true;
            }
            byte[] data = scratch.data;
            int frameSize;
            if (data.length < 7) {
                frameSize = -1;
            } else {
                int headerSize = 7;
                // The 16-bit size in bytes 2-3 means a 4-byte header. The value 0xFFFF means the
                // real size is the 24-bit field in bytes 4-6 and the header is 7 bytes. The CRC
                // syncword adds 2, so a size of 0x0100 with CRC gives 256 + 4 + 2 = 262.
                frameSize = (data[2] & 0xFF) << 8 | data[3] & 0xFF;
                if (frameSize == 0xFFFF) {
                    frameSize = (data[4] & 0xFF) << 16 | (data[5] & 0xFF) << 8 | data[6] & 0xFF;
                } else {
                    headerSize = 4;
                }
                if (syncBytes == AC4_SYNCWORD_CRC) {
                    headerSize += 2;
                }
                frameSize += headerSize;
            }
            if (frameSize == -1) {
                return false;
            }
            // The 7 header bytes were already peeked, so only the rest of the frame is skipped to
            // reach the next syncword.
            streamInput.advancePeekPosition(frameSize - 7, false);
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // Returns -1 at end of input; otherwise it hands the whole chunk to the reader and returns
        // 0.
        int bytesRead = input.read(scratch.data, 0, 16384);
        if (bytesRead == -1) {
            return -1;
        }
        scratch.setPosition(0);
        scratch.setLimit(bytesRead);

        if (!hasReset) {
            reader.timeUs = 0;
            hasReset = true;
        }
        reader.consume(scratch);
        return 0;
    }


    private static final int ID3_TAG = 0x494433;

    private static final int AC4_SYNCWORD = 0xAC40;
    private static final int AC4_SYNCWORD_CRC = 0xAC41;
}

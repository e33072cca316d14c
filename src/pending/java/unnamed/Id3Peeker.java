/*
 * Peeks at ID3v2 tags at the head of a stream without consuming it, decoding only the first tag
 * and leaving the peek position just after the last one. It also parses a seek table block into
 * parallel sample and offset arrays.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class Id3Peeker {
    @Nullable
    public static Mp4Boxes peekId3Metadata(PeekableInput extractorInput, boolean decodeAllFrames) throws IOException {
        // Passing true drops the default frame filter, so the decoder gets no filter.
        FrameFilter frameFilter = decodeAllFrames ? null : Id3TagDecoder.DEFAULT_FRAME_FILTER;
        ByteReader byteReader = new ByteReader(10);
        Mp4Boxes mp4Boxes = null;
        int peekedBytes = 0;
        while (true) {
            try {
                // Fewer than ten remaining bytes end the scan through EOFException instead of
                // failing it.
                extractorInput.peekFully(byteReader.data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            byteReader.setPosition(0);
            // 4801587 is 0x494433, the "ID3" tag marker
            if (byteReader.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the two version bytes and the flags byte of the standard ten-byte header.
            byteReader.skipBytes(3);
            int tagSize = byteReader.readSyncSafeInt();
            // The syncsafe size excludes the header, so a size of 1000 spans 1010 bytes.
            int totalSize = tagSize + 10;
            // Only the first tag is decoded; later ones are stepped over but still counted.
            if (mp4Boxes == null) {
                byte[] tagData = new byte[totalSize];
                System.arraycopy(byteReader.data, 0, tagData, 0, 10);
                extractorInput.peekFully(tagData, 10, tagSize);
                mp4Boxes = new Id3TagDecoder(frameFilter).decode(tagData, totalSize);
            } else {
                extractorInput.advancePeekPosition(tagSize);
            }
            peekedBytes += totalSize;
        }
        // Resetting and then re-advancing by the summed sizes leaves the peek position after all
        // tags.
        extractorInput.resetPeekPosition();
        extractorInput.advancePeekPosition(peekedBytes);
        if (mp4Boxes == null || mp4Boxes.entries.length == 0) {
            return null;
        }
        return mp4Boxes;
    }

    public static StreamInfo.SeekPoints parseSeekPoints(ByteReader byteReader) {
        // Skips the one-byte block type, then reads the three-byte payload length.
        byteReader.skipBytes(1);
        int length = byteReader.readUnsignedInt24();
        long endPosition = (long) byteReader.position + length;
        // each point takes 18 bytes
        int count = length / 18;
        // Leftover bytes short of a full point are skipped at the end: a length of 40 gives two
        // points and 4 skipped bytes.
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; i++) {
            long sampleNumber = byteReader.readLong();
            // A sample number of -1 ends the table early and trims both arrays to the points
            // already read.
            if (sampleNumber == -1) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            offsets[i] = byteReader.readLong();
            byteReader.skipBytes(2);
        }
        // Moves to the block end whether the loop finished or stopped early.
        byteReader.skipBytes((int) (endPosition - byteReader.position));
        return new StreamInfo.SeekPoints(sampleNumbers, offsets);
    }
}

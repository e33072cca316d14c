/*
 * Rebuilds Ogg packets from pages read off an extractor input. readPacket reads page headers as
 * needed and appends each packet's segments to a shared byte buffer until a lacing value below 255
 * ends the packet. The segment index and the completion flag carry over between calls, so a packet
 * spread over several pages is joined, and the next call carries on where the last one stopped.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageReader {

    /**
     * Counts the lacing values used by the latest readPacketSize call.
     */
    public int lacingIndex;
    /**
     * Becomes true once a packet ends on a lacing value below 255; the next readPacket then clears
     * the buffer before it reads again.
     */
    public boolean continuesPacket;
    public final OggPageHeader pageHeader = new OggPageHeader();
    /**
     * 65025 is 255 × 255, the largest payload one page can hold; ensureCapacity enlarges the
     * buffer when a packet spans pages.
     */
    public final ByteReader payloadBuffer = new ByteReader(new byte[65025], 0);
    /**
     * A value of -1 means a page header has to be read before any more segments.
     */
    public int segmentIndex = -1;

    /**
     * Adds up lacing values from segment i onward until one is below 255 or the table ends, and
     * records how many it used. Example: 255, 255, 10 gives 520 with lacingIndex 3; if the table
     * ends on 255, the sum comes back with the packet still open.
     */
    public final int readPacketSize(int i) {
        this.lacingIndex = 0;
        int i2 = 0;
        while (true) {
            int i3 = this.lacingIndex;
            int i4 = i + i3;
            OggPageHeader header = this.pageHeader;
            if (i4 >= header.segmentCount) {
                return i2;
            }
            int[] iArr = header.segmentTable;
            this.lacingIndex = i3 + 1;
            int i5 = iArr[i + i3];
            i2 += i5;
            if (i5 != 255) {
                return i2;
            }
        }
    }

    public final boolean readPacket(ExtractorInput extractorInput) throws IOException {
        Preconditions2.checkArgument(extractorInput != null);
        ByteReader byteReader = this.payloadBuffer;
        if (this.continuesPacket) {
            this.continuesPacket = false;
            byteReader.reset(0);
        }
        while (!this.continuesPacket) {
            if (this.segmentIndex < 0) {
                OggPageHeader header = this.pageHeader;
                if (!header.skipToNextPage(extractorInput, -1L) || !header.populate(extractorInput, true)) {
                    return false;
                }
                int i = header.headerSize;
                int i2 = 0;
                // A continuation page (type bit 1) met with an empty buffer starts partway through
                // a packet, so its leading segments are skipped along with the header.
                if ((header.type & 1) == 1 && byteReader.limit == 0) {
                    i += readPacketSize(0);
                    i2 = this.lacingIndex + 0;
                }
                try {
                    // An EOFException here means the input ran out, and readPacket returns false.
                    extractorInput.skipFully(i);
                    this.segmentIndex = i2;
                } catch (EOFException unused) {
                    return false;
                }
            }
            // Measures the next piece of the packet on this page; i3 ends up just past its last
            // lacing value.
            int readPacketSize = readPacketSize(this.segmentIndex);
            int i3 = this.segmentIndex + this.lacingIndex;
            if (readPacketSize > 0) {
                byteReader.ensureCapacity(byteReader.limit + readPacketSize);
                byte[] bArr = byteReader.data;
                int i4 = byteReader.limit;
                try {
                    extractorInput.readFully(bArr, i4, readPacketSize);
                    byteReader.setLimit(byteReader.limit + readPacketSize);
                    // A last lacing value of 255 means the packet goes on into more segments or
                    // pages, so the loop continues.
                    this.continuesPacket = this.pageHeader.segmentTable[i3 + (-1)] != 255;
                } catch (EOFException unused2) {
                    return false;
                }
            }
            // Once every segment is used, the next pass must read a new page header.
            if (i3 == this.pageHeader.segmentCount) {
                i3 = -1;
            }
            this.segmentIndex = i3;
        }
        return true;
    }
}

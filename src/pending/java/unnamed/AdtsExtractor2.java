package unnamed;

import java.io.IOException;

/** Extracts ADTS data from a byte stream. */
public final class AdtsExtractor2 implements StreamExtractor {

  public final AacReader aacReader;
  public final ByteReader packetBuffer;

  public long firstSyncPosition;
  public boolean seekMapEmitted;

  public ExtractorOutput output;

  public boolean timestampSet;
  public long timeUs;

  public AdtsExtractor2(int flags) {
    aacReader = new AacReader(true, null, 0, "audio/mp4a-latm");
    // Same size as the read() request, so one read never overflows the buffer.
    packetBuffer = new ByteReader(2048);
    // -1 means not yet found; only the first sniff() records it.
    firstSyncPosition = -1L;
    id3Buffer = new ByteReader(ID3_HEADER_LENGTH);
    id3BitArray = new BitReader(id3Buffer.data, id3Buffer.data.length);
  }

  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
    aacReader.createTracks(output, new PayloadReader.IdGenerator(0, 1));
    output.endTracks();
  }

  @Override
  public void release() {}

  @Override
  public void seek(long position, long timeUs) {
    // Makes the next read() stamp the reader with this timeUs before feeding data.
    timestampSet = false;
    aacReader.seek();
    this.timeUs = timeUs;
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    int endPos = 0;
    while (true) {
      // Read the ID3 header and increment the endPos by the length of the ID3 tag.
      input.peekFully(id3Buffer.data, 0, ID3_HEADER_LENGTH);
      id3Buffer.setPosition(0);
      int headerData = id3Buffer.readUnsignedInt24();
      if (headerData != ID3_TAG) {
        break;
      }

      id3Buffer.skipBytes(3);
      int framesLength = id3Buffer.readSynchSafeInt();
      int tagLength = ID3_HEADER_LENGTH + framesLength;

      // Skips the whole tag, for example a framesLength of 100 gives 10 + 100 = 110 bytes.
      endPos += tagLength;
      // The 10 header bytes were already peeked, so only the frame bytes are skipped here.
      input.advancePeekPosition(framesLength);
    }

    input.resetPeekPosition();
    input.advancePeekPosition(endPos);

    if (firstSyncPosition == -1L) {
      firstSyncPosition = endPos;
    }

    BufferedExtractorInput bufferedInput = (BufferedExtractorInput) input;
    int startPosition = endPos;
    int validFramesSize = 0;
    int validFramesCount = 0;
    do {
      // Check for the next frame's sync word.
      bufferedInput.peekFully(id3Buffer.data, 0, 2, false);
      id3Buffer.setPosition(0);
      // Keeps the 12 sync bits plus the two ADTS layer bits, which must be zero.
      if ((id3Buffer.readUnsignedShort() & 0xfff6) == 65520) {
        // Needs four frames in a row and more than 188 bytes of them before accepting the stream.
        if (++validFramesCount >= MIN_FRAMES_TO_DECIDE_ADTS_FORMAT && validFramesSize > 188) {
          return true;
        }

        // Find the length of the frame.
        bufferedInput.peekFully(id3Buffer.data, 0, 4, false);
        id3BitArray.setBitPosition(14);
        int frameSize = id3BitArray.readBits(13);
        if (frameSize > 6) {
          // The length counts the whole frame, but 6 bytes are already peeked, for example 200
          // advances 194.
          bufferedInput.advancePeekPosition(frameSize - 6, false);
          validFramesSize += frameSize;
          continue;
        }

        // Either the size is invalid, or we're parsing an ID3 tag as a sync frame.
        startPosition++;
        bufferedInput.peekPosition = 0;
        bufferedInput.advancePeekPosition(startPosition, false);
      } else {
        startPosition++; // Start at one byte past the invalid sync byte.
        bufferedInput.peekPosition = 0;
        bufferedInput.advancePeekPosition(startPosition, false);
      }
      validFramesCount = 0;
      validFramesSize = 0;

      // Abort sniffing if we fail to find a sync frame within the first 8 kilobytes.
    } while (startPosition - endPos < 8 * 1024);
    return false;
  }

  @Override
  public int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
    Checks.checkNotNull(output);

    input.getLength();

    int bytesRead = input.read(packetBuffer.data, 0, 2048);
    boolean readEnded = bytesRead == -1;

    // Emit a seek map once.
    if (!seekMapEmitted) {
      // Sent before the end check, so the output gets a seek map even when input is empty.
      output.seekMap(new SeekMap.ConstantSeekMap(-9223372036854775807L));
      seekMapEmitted = true;
    }

    if (readEnded) {
      // -1 means end of input; 0 below asks the caller to read again.
      return -1;
    }

    // Feed the data read to the reader.
    packetBuffer.setPosition(0);
    packetBuffer.setLimit(bytesRead);

    if (!timestampSet) {
      // This is the first time we've passed data to the reader, so set the start time.
      aacReader.timeUs = timeUs;
      timestampSet = true;
    }
    aacReader.consume(packetBuffer);
    return 0;
  }

  private static final int MIN_FRAMES_TO_DECIDE_ADTS_FORMAT = 4;
  private static final int ID3_TAG = 0x00494433;
  /**
   * Length of an ID3 header.
   */
  private static final int ID3_HEADER_LENGTH = 10;
  /**
   * A byte array to store temporary data (ID3 headers, frame sizes and sync words) from input.
   */
  public final ByteReader id3Buffer;
  /** A bit view over id3Buffer used to read frame sizes. */
  public final BitReader id3BitArray;
}

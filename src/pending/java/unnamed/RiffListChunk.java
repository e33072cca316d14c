/*
 * Parses the body of a RIFF LIST into an immutable list of typed child chunks, and lets callers
 * find a child by its exact class. parseRiffList walks chunks made of an eight-byte header and a
 * body. It narrows the reader's limit to each body and recurses into nested LIST chunks. It builds
 * children for the main header, stream headers, stream formats and stream names. A stream header
 * sets the track type used to read the stream format chunk after it, so within one list the header
 * must come first. Chunk types it does not recognize produce no child and are skipped.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public final class RiffListChunk implements TypedItem {
    public final int type;
    public final ImmutableList<TypedItem> children;

    public RiffListChunk(int type, ImmutableList<TypedItem> immutableList) {
        this.type = type;
        this.children = immutableList;
    }

    /**
     * Reads from the reader's current position up to its current limit. The limit is restored
     * after each child, and the position ends at the end of the last chunk read.
     */
    public static RiffListChunk parseRiffList(int listType, ByteReader data) {
        ImmutableList.Builder<TypedItem> builder = new ImmutableList.Builder<>();
        int savedLimit = data.limit;
        // Minus two means no stream header has been seen yet. A stream format chunk that comes
        // before any stream header therefore takes the unsupported-track path.
        int streamType = -2;
        // More than eight bytes must remain, which is a header plus at least one body byte. A
        // trailing chunk with an empty body, exactly eight bytes, is not read.
        while (data.bytesLeft() > 8) {
            int chunkType = data.readLittleInt();
            int chunkSize = data.readLittleInt();
            // The position is already past the eight-byte header. For example, position 100 and
            // size 40 give chunkEnd 140, so the body is bytes 100 to 139.
            int chunkEnd = data.position + chunkSize;
            // Limiting the reader to this chunk stops bytesLeft and nested reads from running into
            // the next chunk.
            data.setLimit(chunkEnd);
            TypedItem child;
            // "LIST"
            if (chunkType == 1414744396) {
                // In a nested list, the first four body bytes are its list type. The recursion
                // reads the rest under the narrowed limit and starts with its own stream type.
                child = parseRiffList(data.readLittleInt(), data);
            } else {
                child = null;
                switch (chunkType) {
                    // "strf"
                    case 1718776947:
                        // Track type 2 reads a video format. Width and height come from fixed
                        // offsets, and then the compression code picks the MIME type from the
                        // listed codes.
                        if (streamType == 2) {
                            data.skipBytes(4);
                            int width = data.readLittleInt();
                            int height = data.readLittleInt();
                            data.skipBytes(4);
                            int compression = data.readLittleInt();
                            String mimeType;
                            switch (compression) {
                                case 808802372:
                                case 877677894:
                                case 1145656883:
                                case 1145656920:
                                case 1482049860:
                                case 1684633208:
                                case 2021026148:
                                    mimeType = "video/mp4v-es";
                                    break;
                                case 826496577:
                                case 828601953:
                                case 875967048:
                                    mimeType = "video/avc";
                                    break;
                                case 842289229:
                                    mimeType = "video/mp42";
                                    break;
                                case 859066445:
                                    mimeType = "video/mp43";
                                    break;
                                case 1196444237:
                                case 1735420525:
                                    mimeType = "video/mjpeg";
                                    break;
                                default:
                                    mimeType = null;
                                    break;
                            }
                            // An unknown compression code gives no child. This break leaves the
                            // switch after the warning, and the chunk is skipped.
                            if (mimeType == null) {
                                LogFormat.warnValue(compression, "Ignoring track with unsupported compression ", "StreamFormatChunk");
                                break;
                            }
                            io.bidmachine.media3.common.a_2.a_3 formatBuilder = new io.bidmachine.media3.common.a_2.a_3();
                            formatBuilder.t = width;
                            formatBuilder.u = height;
                            formatBuilder.m = MimeTypeUtil.normalize(mimeType);
                            child = new StreamFormatChunk(new io.bidmachine.media3.common.a_2(formatBuilder));
                            break;
                        }
                        // Track type 1 reads an audio format. The format tag picks the MIME type:
                        // tag 1 gives audio/raw, tag 85 audio/mpeg, tag 255 audio/mp4a-latm, tag
                        // 8192 audio/ac3 and tag 8193 audio/vnd.dts.
                        if (streamType == 1) {
                            int formatTag = data.readLittleUnsignedShort();
                            String mimeType;
                            if (formatTag != 1) {
                                if (formatTag != 85) {
                                    if (formatTag != 255) {
                                        if (formatTag != 8192) {
                                            if (formatTag != 8193) {
                                                mimeType = null;
                                            } else {
                                                mimeType = "audio/vnd.dts";
                                            }
                                        } else {
                                            mimeType = "audio/ac3";
                                        }
                                    } else {
                                        mimeType = "audio/mp4a-latm";
                                    }
                                } else {
                                    mimeType = "audio/mpeg";
                                }
                            } else {
                                mimeType = "audio/raw";
                            }
                            if (mimeType == null) {
                                LogFormat.warnValue(formatTag, "Ignoring track with unsupported format tag ", "StreamFormatChunk");
                                break;
                            }
                            // Channel count and sample rate follow the tag. Six bytes are then
                            // skipped before the value that is passed to MediaUtil.pcmEncoding.
                            int channelCount = data.readLittleUnsignedShort();
                            int sampleRate = data.readLittleInt();
                            data.skipBytes(6);
                            int pcmEncoding = MediaUtil.pcmEncoding(data.readLittleUnsignedShort());
                            int extraSize;
                            // The extra-data size is optional. It is read only when body bytes
                            // remain and is zero otherwise.
                            if (data.bytesLeft() > 0) {
                                extraSize = data.readLittleUnsignedShort();
                            } else {
                                extraSize = 0;
                            }
                            io.bidmachine.media3.common.a_2.a_3 formatBuilder = new io.bidmachine.media3.common.a_2.a_3();
                            formatBuilder.m = MimeTypeUtil.normalize(mimeType);
                            formatBuilder.C = channelCount;
                            formatBuilder.D = sampleRate;
                            // The PCM encoding is kept only for raw audio, and only when it is
                            // nonzero.
                            if (mimeType.equals("audio/raw") && pcmEncoding != 0) {
                                formatBuilder.E = pcmEncoding;
                            }
                            // Only audio/mp4a-latm keeps its extra bytes, copied as a single byte
                            // array. Other formats leave those bytes unread, and the jump to
                            // chunkEnd skips them.
                            if (mimeType.equals("audio/mp4a-latm") && extraSize > 0) {
                                byte[] extraData = new byte[extraSize];
                                data.readBytes(extraData, 0, extraSize);
                                formatBuilder.p = ImmutableList.of(extraData);
                            }
                            child = new StreamFormatChunk(new io.bidmachine.media3.common.a_2(formatBuilder));
                            break;
                        }
                        // Any other track type, including the starting -2 when no stream header
                        // came first, logs a warning and gives no child.
                        DebugLog.warn("StreamFormatChunk", "Ignoring strf box for unsupported track type: ".concat(MediaUtil.trackTypeName(streamType)));
                        break;
                    // "avih"
                    case 1751742049:
                        {
                            // Reads 40 bytes. Frame duration, flags and total frame count are
                            // kept, and the rest is skipped or discarded.
                            int frameDurationUs = data.readLittleInt();
                            data.skipBytes(8);
                            int flags = data.readLittleInt();
                            int totalFrames = data.readLittleInt();
                            data.skipBytes(4);
                            // Read only to move past four bytes; the value is discarded.
                            data.readLittleInt();
                            data.skipBytes(12);
                            child = new MainHeaderChunk(frameDurationUs, flags, totalFrames);
                            break;
                        }
                    // "strh"
                    case 1752331379:
                        {
                            // Reads 40 bytes. The header type and the six timing and size values
                            // go into the StreamHeaderChunk.
                            int headerType = data.readLittleInt();
                            data.skipBytes(12);
                            // Read only to move past the four bytes between the skipped block and
                            // the scale; the value is discarded.
                            data.readLittleInt();
                            int scale = data.readLittleInt();
                            int rate = data.readLittleInt();
                            int start = data.readLittleInt();
                            int length = data.readLittleInt();
                            int bufferSize = data.readLittleInt();
                            child = new StreamHeaderChunk(headerType, scale, rate, start, length, bufferSize);
                            break;
                        }
                    // "strn"
                    case 1852994675:
                        // The name is every byte left in the chunk, decoded as UTF-8.
                        child = new StreamNameChunk(data.readString(data.bytesLeft(), StandardCharsets.UTF_8));
                        break;
                    default:
                        break;
                }
            }
            if (child != null) {
                // Each stream header updates the track type that later stream format chunks in
                // this list use. The cast is valid because only StreamHeaderChunk is built for
                // this type.
                if (child.getType() == 1752331379) {
                    streamType = ((StreamHeaderChunk) child).getTrackType();
                }
                builder.add(child);
            }
            // Jumping to chunkEnd skips anything the case did not read. A partly read or unknown
            // chunk therefore never shifts the next header.
            data.setPosition(chunkEnd);
            // Restoring the saved limit lets the loop see the rest of the list.
            data.setLimit(savedLimit);
        }
        return new RiffListChunk(listType, builder.build());
    }

    @Nullable
    public final <T extends TypedItem> T getChunk(Class<T> cls) {
        Iterator<TypedItem> it = this.children.iterator();
        while (it.hasNext()) {
            TypedItem item = it.next();
            if (item.getClass() == cls) {
                return (T) item;
            }
        }
        return null;
    }

    @Override
    public final int getType() {
        return this.type;
    }
}

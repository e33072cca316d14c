/*
 * Renders a metadata track: it reads samples from the stream, decodes each one, recursively
 * unwraps entries that carry metadata in another supported format, and holds at most one decoded
 * Metadata until playback reaches its time. When that item is due, it is either posted through the
 * handler on the given looper or, if there is no looper, applied directly. Applying it updates the
 * player's media metadata and queues events 14 and 28 before flushing them. Stream times become
 * renderer times by subtracting baseTimestampUs, which o sets to the stream offset.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MetadataRenderer extends io.bidmachine.media3.exoplayer.b implements Handler.Callback {
    /**
     * A single buffer reused by render and decodeMetadata and cleared before every use.
     * decodeMetadata refills it only after render's decode of the sample has returned.
     */
    public final TimestampedInputBuffer2 inputBuffer;
    /**
     * Set when the end-of-stream flag arrives. It stops further reads until j resets it.
     */
    public boolean inputEnded;
    public final io.bidmachine.media3.exoplayer.d.a_2 eventDispatcher;
    @Nullable
    public final Handler eventHandler;
    /**
     * Becomes true once input has ended and nothing is pending, and isEnded reports it.
     */
    public boolean outputEnded;
    @Nullable
    public Metadata pendingMetadata;
    /**
     * The offset subtracted from stream times to get renderer times. -9223372036854775807L means
     * it is not set yet.
     */
    public long baseTimestampUs;
    public final MetadataDecoderFactory metadataDecoderFactory;
    @Nullable
    public JsonUtils3 metadataDecoder;
    /**
     * Taken from the latest format read and copied onto each sample buffer's timestampUs before
     * decoding.
     */
    public long streamOffsetUs;

    public MetadataRenderer(io.bidmachine.media3.exoplayer.d.a_2 eventDispatcher, @Nullable Looper looper) {
        super(5);
        this.eventDispatcher = eventDispatcher;
        // With no looper there is no handler, so render applies metadata on its own thread instead
        // of posting it.
        this.eventHandler = looper == null ? null : new Handler(looper, this);
        this.metadataDecoderFactory = MetadataDecoderFactory.DEFAULT;
        this.inputBuffer = new TimestampedInputBuffer2(1);
        this.baseTimestampUs = -9223372036854775807L;
    }

    @Override
    public final int a(io.bidmachine.media3.common.a_2 format) {
        if (this.metadataDecoderFactory.supportsFormat(format)) {
            // A supported format reports 4 when format.M is 0 and 2 otherwise, and an unsupported
            // format reports 0.
            return io.bidmachine.media3.exoplayer.l.create(format.M == 0 ? 4 : 2, 0, 0, 0);
        } else {
            return io.bidmachine.media3.exoplayer.l.create(0, 0, 0, 0);
        }
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final void h() {
        this.pendingMetadata = null;
        this.metadataDecoder = null;
        this.baseTimestampUs = -9223372036854775807L;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            Metadata metadata = (Metadata) message.obj;
            io.bidmachine.media3.exoplayer.d.a_2 dispatcher = this.eventDispatcher;
            io.bidmachine.media3.exoplayer.d player = dispatcher.this$0;
            ListenerHolder listeners = player.m;
            MediaMetadata.Builder builder = player.g0.buildUpon();
            int i = 0;
            while (true) {
                Metadata.Entry[] entries = metadata.entries;
                if (i >= entries.length) {
                    break;
                }
                entries[i].populateMediaMetadata(builder);
                i++;
            }
            player.g0 = new MediaMetadata(builder);
            MediaMetadata updatedMetadata = player.n();
            // Event 14 is queued only when the combined metadata actually changed, while event 28
            // with the raw metadata is queued every time.
            if (!updatedMetadata.equals(player.P)) {
                player.P = updatedMetadata;
                listeners.queueEvent(14, new MetadataEventTask(dispatcher, 3));
            }
            listeners.queueEvent(28, new AdResponseProvider(metadata));
            listeners.flushEvents();
            return true;
        }
        TrackGroupCreator.throwIllegalState();
        return false;
    }

    @Override
    public final boolean isEnded() {
        return this.outputEnded;
    }

    @Override
    public final boolean isReady() {
        // Reports ready unconditionally.
        return true;
    }

    @Override
    public final void j(long positionUs, boolean joining) {
        this.pendingMetadata = null;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override
    public final void o(io.bidmachine.media3.common.a_2[] formats, long startPositionUs, long offsetUs,
            io.bidmachine.media3.exoplayer.source.h.b mediaPeriodId) {
        io.bidmachine.media3.common.a_2 format = formats[0];
        this.metadataDecoder = this.metadataDecoderFactory.createDecoder(format);
        Metadata metadata = this.pendingMetadata;
        if (metadata != null) {
            long presentationTimeUs = metadata.presentationTimeUs;
            long adjustedTimeUs = (presentationTimeUs + this.baseTimestampUs) - offsetUs;
            // A new Metadata is allocated only when the time actually changes.
            if (presentationTimeUs != adjustedTimeUs) {
                metadata = new Metadata(adjustedTimeUs, metadata.entries);
            }
            this.pendingMetadata = metadata;
        }
        this.baseTimestampUs = offsetUs;
    }

    /**
     * Flattens entries into list. An entry with no wrapped format, or with one the factory cannot
     * decode, is added as it is. A wrapped entry is decoded through inputBuffer and its result
     * flattened recursively, so the nesting depth follows the data. A null decode result adds
     * nothing.
     */
    public final void decodeMetadata(Metadata metadata, ArrayList list) {
        int i = 0;
        while (true) {
            Metadata.Entry[] entries = metadata.entries;
            if (i < entries.length) {
                io.bidmachine.media3.common.a_2 wrappedMetadataFormat = entries[i].getWrappedMetadataFormat();
                if (wrappedMetadataFormat == null ||
                        !this.metadataDecoderFactory.supportsFormat(wrappedMetadataFormat)) {
                    list.add(entries[i]);
                } else {
                    JsonUtils3 decoder = this.metadataDecoderFactory.createDecoder(wrappedMetadataFormat);
                    byte[] wrappedMetadataBytes = entries[i].getWrappedMetadataBytes();
                    TimestampedInputBuffer2 timestampedInputBuffer = this.inputBuffer;
                    timestampedInputBuffer.clear();
                    timestampedInputBuffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
                    ByteBuffer byteBuffer = timestampedInputBuffer.data;
                    int initValue = StaticInitHelper.value;
                    byteBuffer.put(wrappedMetadataBytes);
                    timestampedInputBuffer.flip();
                    Metadata decoded = decoder.decode(timestampedInputBuffer);
                    if (decoded != null) {
                        decodeMetadata(decoded, list);
                    }
                }
                i++;
            } else {
                return;
            }
        }
    }

    public final long toRendererTimeUs(long timeUs) {
        // Both the time and the base must be set. For example, time 12,000 with base 10,000 gives
        // 2,000.
        Assertions.checkState(timeUs != -9223372036854775807L);
        Assertions.checkState(this.baseTimestampUs != -9223372036854775807L);
        return timeUs - this.baseTimestampUs;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Loops for as long as a pass delivers an item, so one call can deliver several due items,
        // each after a fresh read.
        boolean madeProgress = true;
        while (madeProgress) {
            if (!this.inputEnded && this.pendingMetadata == null) {
                TimestampedInputBuffer2 timestampedInputBuffer = this.inputBuffer;
                timestampedInputBuffer.clear();
                FormatHolder formatHolder = d;
                formatHolder.clear();
                // -4 is handled as a sample read and -5 as a format read. Any other result changes
                // nothing, and the loop ends unless an item is due.
                int result = p(formatHolder, timestampedInputBuffer, 0);
                if (result == -4) {
                    // Flag 4 marks the end of the stream, and that buffer is not decoded.
                    if (timestampedInputBuffer.getFlag(4)) {
                        this.inputEnded = true;
                    } else if (timestampedInputBuffer.timeUs >= this.m) {
                        timestampedInputBuffer.timestampUs = this.streamOffsetUs;
                        timestampedInputBuffer.flip();
                        JsonUtils3 decoder = this.metadataDecoder;
                        int initValue = StaticInitHelper.value;
                        Metadata decoded = decoder.decode(timestampedInputBuffer);
                        if (decoded != null) {
                            ArrayList list = new ArrayList(
                                    decoded.entries.length);
                            decodeMetadata(decoded, list);
                            // If nothing survives flattening, no item is set and the next pass
                            // reads another sample.
                            if (!list.isEmpty()) {
                                this.pendingMetadata = new Metadata(
                                        toRendererTimeUs(timestampedInputBuffer.timeUs),
                                        (Metadata.Entry[]) list.toArray(
                                                new Metadata.Entry[0]));
                            }
                        }
                    }
                } else if (result == -5) {
                    io.bidmachine.media3.common.a_2 format = formatHolder.format;
                    this.streamOffsetUs = format.s;
                }
            }
            Metadata metadata = this.pendingMetadata;
            // Delivered only once its renderer time has been reached. Otherwise the loop stops and
            // the item waits for a later render call.
            if (metadata != null && metadata.presentationTimeUs <= toRendererTimeUs(positionUs)) {
                Metadata outputMetadata = this.pendingMetadata;
                Handler handler = this.eventHandler;
                if (handler == null) {
                    io.bidmachine.media3.exoplayer.d.a_2 dispatcher = this.eventDispatcher;
                    io.bidmachine.media3.exoplayer.d player = dispatcher.this$0;
                    ListenerHolder listeners = player.m;
                    MediaMetadata.Builder builder = player.g0.buildUpon();
                    int entryIndex = 0;
                    while (true) {
                        Metadata.Entry[] entries = outputMetadata.entries;
                        if (entryIndex >= entries.length) {
                            break;
                        }
                        entries[entryIndex].populateMediaMetadata(builder);
                        entryIndex++;
                    }
                    player.g0 = new MediaMetadata(builder);
                    MediaMetadata updatedMetadata = player.n();
                    if (!updatedMetadata.equals(player.P)) {
                        player.P = updatedMetadata;
                        int eventKind = 3;
                        listeners.queueEvent(14, new MetadataEventTask(dispatcher, eventKind));
                    }
                    listeners.queueEvent(28, new AdResponseProvider(outputMetadata));
                    listeners.flushEvents();
                } else {
                    // Posted with what 1, which handleMessage then applies on the looper's thread.
                    handler.obtainMessage(1, outputMetadata).sendToTarget();
                }
                // Clearing the item lets the next pass read another sample.
                this.pendingMetadata = null;
                madeProgress = true;
            } else {
                madeProgress = false;
            }
            // The renderer ends only after the last pending item has been delivered.
            if (this.inputEnded && this.pendingMetadata == null) {
                this.outputEnded = true;
            }
        }
    }
}

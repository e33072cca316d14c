/*
 * Sample stream that reads one track group of its owner through one of the owner's sample queues.
 * bindSampleQueue must be called once, while the index is still -1, to claim a queue. isReady,
 * readData, skipData and maybeThrowError then all branch on sampleQueueIndex. All other state
 * lives in the owner.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.google.common.primitives.Ints;

import io.bidmachine.media3.decoder.DecoderInputBuffer;
import io.bidmachine.media3.exoplayer.hls.SampleQueueMappingException;

import java.io.IOException;
import java.util.ArrayList;

// Sample queue index codes: -1 not bound yet, -2 no mapping (fatal), -3 no mapping (non-fatal).
public final class SampleQueueStream implements SampleStream2 {

  public final SampleStreamWrapper owner;
  public final int group;
  public int sampleQueueIndex;

  public SampleQueueStream(SampleStreamWrapper owner, int group) {
    this.owner = owner;
    this.group = group;
    sampleQueueIndex = -1;
  }

  public final void bindSampleQueue() {
    // A second bind fails this check, because the index is no longer -1.
    Preconditions2.checkState(sampleQueueIndex == -1);
    owner.assertPrepared();
    int[] queueIndices = owner.trackGroupToSampleQueueIndex;
    int index = queueIndices[group];
    if (index == -1) {
      // An unmapped group becomes the non-fatal -3 only if the owner lists it as optional.
      if (owner.optionalTrackGroups.contains(owner.trackGroups.a(group))) {
        index = -3;
      } else {
        index = -2;
      }
    } else {
      boolean[] enabledStates = owner.sampleQueuesEnabledStates;
      // Each queue can be claimed by one stream. If group 2 maps to queue 5, the first bind sets
      // enabled[5] and binds 5, and a second bind for that group gets -2.
      if (!enabledStates[index]) {
        enabledStates[index] = true;
      } else {
        index = -2;
      }
    }
    sampleQueueIndex = index;
  }

  public final boolean isSampleQueueBound() {
    return sampleQueueIndex != -1
        && sampleQueueIndex != -3
        && sampleQueueIndex != -2;
  }

  @Override
  public final boolean isReady() {
    // -3 always reports ready, and readData then answers it at once with -4 and buffer flag 4.
    return sampleQueueIndex == -3
        || (isSampleQueueBound()
        && !owner.isPendingReset()
        && owner.sampleQueues[sampleQueueIndex].v(owner.loadingFinished));
  }

  @Override
  public final void maybeThrowError() throws IOException {
    // Before binding, only owner-level load errors can surface.
    if (sampleQueueIndex == -1) {
      owner.maybeThrowLoadError();
    } else if (sampleQueueIndex != -2
        && sampleQueueIndex != -3) {
      owner.maybeThrowLoadError();
      owner.sampleQueues[sampleQueueIndex].x();
    } else if (sampleQueueIndex == -2) {
      owner.assertPrepared();
      // The message quotes the type string of the group's first format.
      String trackType = owner.trackGroups.a(group).d[0].n;
      String errorMessage =
          StringFormatter2.concat(
              "Unable to bind a sample queue to TrackGroup with MIME type ", trackType, ".");
      throw new SampleQueueMappingException(errorMessage);
    }
  }

  @Override
  public final int readData(FormatHolder2 formatHolder, DecoderInputBuffer buffer, int readFlags) {
    if (sampleQueueIndex == -3) {
      buffer.a(4);
      return -4;
    }
    if (isSampleQueueBound()) {
      int queueIndex = sampleQueueIndex;
      ArrayList<MediaChunk2> mediaChunks = owner.mediaChunks;
      if (!owner.isPendingReset()) {
        if (!mediaChunks.isEmpty()) {
          // drop chunks before the first one still referenced by an enabled sample queue
          int discardToIndex = 0;
          outer:
          while (discardToIndex < mediaChunks.size() - 1) {
            int uid = mediaChunks.get(discardToIndex).uid;
            int length = owner.sampleQueues.length;
            for (int i = 0; i < length; i++) {
              if (owner.sampleQueuesEnabledStates[i] && owner.sampleQueues[i].z() == uid) {
                break outer;
              }
            }
            discardToIndex++;
          }
          ListUtils.removeRange(mediaChunks, 0, discardToIndex);
          Chunk2 chunk = mediaChunks.get(0);
          io.bidmachine.media3.common.a_2 trackFormat = chunk.trackFormat;
          // The event is dispatched only when the first chunk's format differs from the last one
          // passed downstream.
          if (!trackFormat.equals(owner.downstreamTrackFormat)) {
            owner.eventDispatcher.b(owner.trackType, trackFormat, chunk.trackSelectionReason,
                chunk.trackSelectionData, chunk.startTimeUs);
          }
          owner.downstreamTrackFormat = trackFormat;
        }
        // Reading waits while the first chunk is unpublished, and that case falls through to -3.
        if (mediaChunks.isEmpty() || mediaChunks.get(0).published) {
          int result = owner.sampleQueues[queueIndex].A(formatHolder, buffer, readFlags, owner.loadingFinished);
          if (result == -5) {
            io.bidmachine.media3.common.a_2 format = formatHolder.format;
            // Only the primary queue has its format combined, through d, with the format of the
            // chunk whose uid equals the queue's z() value. If no chunk matches,
            // upstreamTrackFormat is used. checkedCast throws if z() exceeds the int range.
            if (queueIndex == owner.primarySampleQueueIndex) {
              int uid = Ints.checkedCast(owner.sampleQueues[queueIndex].z());
              int chunkIndex = 0;
              while (chunkIndex < mediaChunks.size() && mediaChunks.get(chunkIndex).uid != uid) {
                chunkIndex++;
              }
              io.bidmachine.media3.common.a_2 trackFormat;
              if (chunkIndex < mediaChunks.size()) {
                trackFormat = mediaChunks.get(chunkIndex).trackFormat;
              } else {
                trackFormat = owner.upstreamTrackFormat;
              }
              format = format.d(trackFormat);
            }
            formatHolder.format = format;
          }
          return result;
        }
      }
    }
    // An unbound stream, a pending reset or an unpublished first chunk all end here with -3.
    return -3;
  }

  @Override
  public final int skipData(long positionUs) {
    if (isSampleQueueBound()) {
      int queueIndex = sampleQueueIndex;
      if (!owner.isPendingReset()) {
        io.bidmachine.media3.exoplayer.source.o sampleQueue = owner.sampleQueues[queueIndex];
        int skipCount = sampleQueue.t(positionUs, owner.loadingFinished);
        MediaChunk2 lastChunk = Iterables.getLast(owner.mediaChunks, null);
        // Skipping may not cross into an unpublished last chunk. A skip of 10 with that chunk's
        // first sample index 25 and read index 20 is capped at 5.
        if (lastChunk != null && !lastChunk.published) {
          int readIndex = sampleQueue.r();
          skipCount = Math.min(skipCount, lastChunk.getFirstSampleIndex(queueIndex) - readIndex);
        }
        sampleQueue.E(skipCount);
        return skipCount;
      }
    }
    return 0;
  }
}

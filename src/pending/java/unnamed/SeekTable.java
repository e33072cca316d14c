/*
 * Builds seek points for one stream from a table of sample indices and file offsets. The
 * constructor checks the stream type, derives tags from the index and computes the duration.
 * seekPointAt turns one entry into a time and a position, and getSeekPoints maps a requested time
 * to the entries around it. sampleIndices and offsets both start with 512 slots, and entryCount
 * counts the filled ones.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekTable {
   public final int tagSuffix;
   public final int headerTag;
   public final StreamHeader format;
   public final TrackOutput output;
   public final long durationUs;
   public int maxSegmentSize;
   public int segmentCount;
   public int entryCount;
   public int currentOffset;
   public int currentSegment;
   public long endPosition;
   public int sampleRate;
   public int[] sampleIndices;
   public long[] offsets;

   public SeekTable(int index, StreamHeader format, TrackOutput output) {
      int sampleRate = format.length;
      this.format = format;
      int mpegVersion = format.getStreamType();
      // Only stream types 1 and 2 pass; any other type fails checkArgument.
      Checks.checkArgument(mpegVersion == 1 || mpegVersion == 2);
      boolean isMPEG2 = mpegVersion == 2;
      // The index becomes two ASCII digits in the low bytes, tens then units: 12 gives 49 | 50 <<
      // 8 = 12849, which is OR-ed into a base chosen by type.
      this.headerTag = (isMPEG2 ? 1667497984 : 1651965952) | (index / 10 + 48 | ((index % 10 + 48) << 8));
      long durationUs = (long)format.scale * 1000000L;
      long frameSize = (long)format.rate;
      int sdkInt = StaticInitHelper.sdkInt;
      // The duration comes from scaleLargeValue over format.length, scale × 1,000,000 and rate,
      // rounded down.
      this.durationUs = StaticInitHelper.scaleLargeValue((long)sampleRate, durationUs, frameSize, RoundingMode.DOWN);
      this.output = output;
      // Only type 2 gets a suffix tag; type 1 stores -1.
      this.tagSuffix = isMPEG2 ? 0x62640000 | (index / 10 + 48 | ((index % 10 + 48) << 8)) : -1;
      this.endPosition = -1L;
      this.offsets = new long[512];
      this.sampleIndices = new int[512];
      this.sampleRate = sampleRate;
   }

   public final TimeSeekPoint seekPointAt(int index) {
      long timeUs = (long)this.sampleIndices[index];
      long sampleRate = (long)this.sampleRate;
      // The step is computed by integer division before the multiply: durationUs 10,000,000 over
      // sampleRate 250 gives 40,000, so entry value 5 maps to 200,000 µs. A sampleRate of zero
      // throws ArithmeticException.
      timeUs *= this.durationUs / sampleRate;
      long filePosition = this.offsets[index];
      return new TimeSeekPoint(timeUs, filePosition);
   }

   public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
      // With no entries, it returns one point at time 0 and endPosition, which starts at -1.
      if (this.entryCount == 0) {
         TimeSeekPoint start;
         return new SeekMap.SeekPoints(start = new TimeSeekPoint(0L, this.endPosition), start);
      } else {
         long sampleRate = (long)this.sampleRate;
         // Uses the same truncated step: 210,000 µs / 40,000 gives entry value 5.
         int index = (int)(timeUs / (this.durationUs / sampleRate));
         int floorIndex = StaticInitHelper.binarySearchFloor(this.sampleIndices, index, true, true);
         // An exact hit returns a single point; otherwise the floor entry and the entry after it
         // are returned as the two points.
         if (this.sampleIndices[floorIndex] == index) {
            TimeSeekPoint exact;
            return new SeekMap.SeekPoints(exact = this.seekPointAt(floorIndex), exact);
         } else {
            TimeSeekPoint time2 = this.seekPointAt(floorIndex);
            int nextIndex = floorIndex + 1;
            return nextIndex < this.offsets.length ? new SeekMap.SeekPoints(time2, this.seekPointAt(nextIndex)) : new SeekMap.SeekPoints(time2, time2);
         }
      }
   }
}

/*
 * Holds polling state for reading playback position from an AudioTrack. An integer state picks the
 * sampling interval, and state 0 also clears the position baseline and records the start time. The
 * nested holder keeps per-track timestamp fields and a reusable AudioTimestamp.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

import androidx.annotation.Nullable;

public final class AudioPositionTracker {
    public int state;

    @Nullable
    public final TrackTimestamps trackTimestamps;
    /**
     * Sampling interval in microseconds, set only by setState.
     */
    public long intervalUs;
    public long lastPosition;
    public long startTimeUs;
    public long positionBase;

    public static final class TrackTimestamps {
        public final AudioTrack audioTrack;
        public final AudioTimestamp audioTimestamp = new AudioTimestamp();
        public boolean positionValid;
        public long sampleFrames;
        public long lastHeadPosition;
        public long lastNanoTime;
        public long wrapCount;

        public TrackTimestamps(AudioTrack audioTrack) {
            this.audioTrack = audioTrack;
        }
    }

    /**
     * The holder is always created here, so the reset call always enters state 0.
     */
    public AudioPositionTracker(AudioTrack audioTrack) {
        this.trackTimestamps = new TrackTimestamps(audioTrack);
        reset();
    }

    public final void reset() {
        if (this.trackTimestamps != null) {
            setState(0);
        }
    }

    /**
     * States 0 and 1 give 10000 us (10 ms), states 2 and 3 give 10 s, and state 4 gives 0.5 s. Any
     * other value calls Checks.fail and leaves intervalUs as it was, but state is already stored.
     */
    public final void setState(int i) {
        this.state = i;
        if (i != 0) {
            if (i == 1) {
                this.intervalUs = 10000L;
                return;
            }
            if (i != 2 && i != 3) {
                if (i == 4) {
                    this.intervalUs = 500000L;
                    return;
                }
                Checks.fail();
                return;
            }
            this.intervalUs = 10000000L;
            return;
        }
        // State 0 zeroes the base, marks the last position unset with -1, and records the start
        // time in microseconds, converted from nanoTime.
        this.positionBase = 0L;
        this.lastPosition = -1L;
        this.startTimeUs = System.nanoTime() / 1000;
        this.intervalUs = 10000L;
    }
}

/*
 * Keeps timed cue groups sorted by start time and answers which cues show at a time and when the
 * next or previous change happens. Each TimedSegments has a startTimeUs and a durationUs, and
 * every check compares durationUs to absolute times, so it acts as an end time. Every check also
 * treats a durationUs of Long.MIN_VALUE + 1 as having no end. Methods find the latest cue started
 * at or before a time through indexOfFirstCueAfter and then look at that cue's end.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.ArrayList;

public final class CueList implements CueController {
    /**
     * Typed as Object so it can hold the ArrayList made by the no-argument constructor or the
     * handler passed to the other one; every CueController method here casts it to ArrayList.
     */
    public final Object cues;

    public CueList() {
        this.cues = new ArrayList();
    }

    /**
     * Inserts the cue after all cues that start at the same time or earlier, which keeps the list
     * sorted and keeps insertion order for equal starts. Returns whether the new cue is the one
     * showing at time j.
     */
    @Override // unnamed.CueController
    public boolean addCue(TimedSegments timedSegments, long j) {
        ArrayList arrayList = (ArrayList) this.cues;
        long j2 = timedSegments.startTimeUs;
        // The start time must be set, and checkArgument rejects the Long.MIN_VALUE + 1 sentinel.
        Preconditions2.checkArgument(j2 != -9223372036854775807L);
        long j3 = timedSegments.durationUs;
        // Starts as whether j lies in [start, end), where a missing end counts as open.
        boolean z = j2 <= j && (j3 == -9223372036854775807L || j < j3);
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (j2 >= ((TimedSegments) arrayList.get(size)).startTimeUs) {
                arrayList.add(size + 1, timedSegments);
                return z;
            }
            // A later-starting cue that has already begun by j would show instead. Example: starts
            // [0, 5], new start 3, j 6: the cue at 5 sets the result to false, then the new cue
            // goes in at index 1.
            if (((TimedSegments) arrayList.get(size)).startTimeUs <= j) {
                z = false;
            }
        }
        arrayList.add(0, timedSegments);
        return z;
    }

    /**
     * A linear scan that returns the index of the first cue starting strictly after j, or size
     * when none does. Example: starts [0, 5, 10], j 5 gives 2, so index - 1 is the last cue
     * started by j.
     */
    public int indexOfFirstCueAfter(long j) {
        ArrayList arrayList = (ArrayList) this.cues;
        for (int i = 0; i < arrayList.size(); i++) {
            if (j < ((TimedSegments) arrayList.get(i)).startTimeUs) {
                return i;
            }
        }
        return arrayList.size();
    }

    @Override // unnamed.CueController
    public void clear() {
        ((ArrayList) this.cues).clear();
    }

    /**
     * Removes every cue before the latest one started at or before j, and that cue as well if its
     * end is set and earlier than j.
     */
    @Override // unnamed.CueController
    public void discardCuesBeforeTimeUs(long j) {
        int end;
        ArrayList arrayList = (ArrayList) this.cues;
        int index = indexOfFirstCueAfter(j);
        if (index == 0) {
            return;
        }
        TimedSegments timedSegments = (TimedSegments) arrayList.get(index - 1);
        long j2 = timedSegments.durationUs;
        // Example: starts [0, 5, 10], j 7: if the cue at 5 ends at 6 both it and the cue at 0 go;
        // if it ends at 8 or exactly at 7, only the cue at 0 goes.
        if (j2 != -9223372036854775807L && j2 < j) {
            end = index;
        } else {
            end = index - 1;
        }
        arrayList.subList(0, end).clear();
    }

    /**
     * Only the latest cue started at or before j is considered, so an earlier cue whose end is
     * still ahead is never returned.
     */
    @Override // unnamed.CueController
    public ImmutableList getCuesAtTimeUs(long j) {
        ArrayList arrayList = (ArrayList) this.cues;
        int index = indexOfFirstCueAfter(j);
        if (index == 0) {
            return ImmutableList.of();
        }
        TimedSegments timedSegments = (TimedSegments) arrayList.get(index - 1);
        long j2 = timedSegments.durationUs;
        if (j2 == -9223372036854775807L || j < j2) {
            return timedSegments.segments;
        }
        return ImmutableList.of();
    }

    /**
     * Returns the earliest time after j at which the shown cues change, or Long.MIN_VALUE when no
     * further change is known.
     */
    @Override // unnamed.CueController
    public long getNextCueChangeTimeUs(long j) {
        ArrayList arrayList = (ArrayList) this.cues;
        if (arrayList.isEmpty()) {
            return Long.MIN_VALUE;
        }
        long j2 = ((TimedSegments) arrayList.get(0)).startTimeUs;
        long j3 = ((TimedSegments) arrayList.get(0)).startTimeUs;
        if (j < j3) {
            return j2;
        }
        for (int i = 1; i < arrayList.size(); i++) {
            long j4 = ((TimedSegments) arrayList.get(i)).startTimeUs;
            long j5 = ((TimedSegments) arrayList.get(i)).startTimeUs;
            if (j < j4) {
                long j6 = ((TimedSegments) arrayList.get(i - 1)).durationUs;
                // If the previous cue ends strictly between j and the next start, its end is the
                // nearer change. Example: starts [0, 10], cue 0 ends at 4, j 2 gives 4; with j 5
                // the end has passed and 10 is returned.
                if (j6 != -9223372036854775807L && j6 > j && j6 < j5) {
                    return j6;
                }
                return j5;
            }
        }
        // Past the last start, the only change left is that cue's end, if it is set and still
        // ahead of j.
        long j7 = ((TimedSegments) Iterables.getLast(arrayList)).durationUs;
        if (j7 != -9223372036854775807L && j < j7) {
            return j7;
        }
        return Long.MIN_VALUE;
    }

    /**
     * Searches backwards: a start equal to j returns j. Otherwise it returns the preceding cue's
     * end if that end is set and at or before j, and else that cue's start.
     */
    @Override // unnamed.CueController
    public long getPreviousCueChangeTimeUs(long j) {
        ArrayList arrayList = (ArrayList) this.cues;
        if (!arrayList.isEmpty() && j >= ((TimedSegments) arrayList.get(0)).startTimeUs) {
            for (int i = 1; i < arrayList.size(); i++) {
                long j2 = ((TimedSegments) arrayList.get(i)).startTimeUs;
                if (j == j2) {
                    return j2;
                }
                if (j < j2) {
                    long j3 = ((TimedSegments) arrayList.get(i - 1)).durationUs;
                    // Example: starts [0, 10], cue 0 ends at 4, j 7 returns 4; if cue 0 ended at 8
                    // it would return 0.
                    if (j3 != -9223372036854775807L && j3 <= j) {
                        return j3;
                    }
                    return ((TimedSegments) arrayList.get(i - 1)).startTimeUs;
                }
            }
            long j4 = ((TimedSegments) Iterables.getLast(arrayList)).durationUs;
            if (j4 != -9223372036854775807L && j >= j4) {
                return j4;
            }
            return ((TimedSegments) Iterables.getLast(arrayList)).startTimeUs;
        }
        // Returned when the list is empty or j is before the first start.
        return -9223372036854775807L;
    }

    public CueList(AutomaticEventDetectionHandler2 automaticEventDetectionHandler2) {
        this.cues = automaticEventDetectionHandler2;
    }
}

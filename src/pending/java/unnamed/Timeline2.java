/*
 * Models playback as windows and periods, each indexed from 0 to count minus 1, where subclasses
 * supply the counts and fill caller-owned Window2 and Period holders on request. The base class
 * derives everything else from those lookups: next and previous window under a repeat mode, the
 * next period, conversion of a window position into a period uid plus offset, and value equality
 * and hashing. Every getWindow or getPeriod call overwrites the holder passed in, so callers must
 * read a holder before reusing it. The time value -9223372036854775807L is treated throughout as
 * unset: it selects the default position, skips duration clamping, or makes a lookup return null.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class Timeline2 {
    /**
     * Shared timeline with no windows and no periods: a uid lookup gives -1 and every window or
     * period getter throws IndexOutOfBoundsException.
     */
    public static final Timeline2 EMPTY = new Timeline2() {
        @Override
        public final int getIndexOfPeriod(Object uid) {
            return -1;
        }

        @Override
        public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public final int getPeriodCount() {
            return 0;
        }

        @Override
        public final Object getUidOfPeriod(int periodIndex) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public final Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public final int getWindowCount() {
            return 0;
        }
    };

    static {
        TimelineHelper.fieldKey(0);
        TimelineHelper.fieldKey(1);
        TimelineHelper.fieldKey(2);
    }

    /**
     * The shuffle flag is ignored here, so the order is plain index order, starting at 0, or -1
     * when there are no windows.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    /**
     * Returns count minus 1, or -1 for an empty timeline, so first and last coincide when there is
     * exactly one window.
     */
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (!isEmpty()) {
            return getWindowCount() - 1;
        }
        return -1;
    }

    public abstract int getIndexOfPeriod(Object uid);

    /**
     * Walks to the period after periodIndex, crossing into the next window only from that window's
     * last period, and overwrites both holders on the way. Example: window 0 holds periods 0 to 2
     * and window 1 holds 3 to 4. Period 1 gives 2, period 2 gives window 1's firstPeriodIndex 3,
     * and period 4 with repeat off gives -1 because no window follows.
     */
    public final int getNextPeriodIndex(int periodIndex, Period period, Window2 window, int repeatMode, boolean shuffleModeEnabled) {
        int nextWindowIndex;
        int windowIndex = getPeriod(periodIndex, period, false).windowIndex;
        if (getWindow(windowIndex, window, 0L).lastPeriodIndex == periodIndex) {
            nextWindowIndex = getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
            if (nextWindowIndex == -1) {
                return -1;
            }
        } else {
            return periodIndex + 1;
        }
        return getWindow(nextWindowIndex, window, 0L).firstPeriodIndex;
    }

    /**
     * Repeat mode 0 stops after the last window with -1, mode 1 stays on the same window, and mode
     * 2 wraps to the first. Example with 3 windows starting from 2: mode 0 gives -1, mode 1 gives
     * 2, mode 2 gives 0. Any other mode calls Checks.unreachable and returns 0 if that call comes
     * back.
     */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 0) {
            return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? -1 : windowIndex + 1;
        }
        if (repeatMode != 1) {
            if (repeatMode != 2) {
                Checks.unreachable();
                return 0;
            }
            return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? getFirstWindowIndex(shuffleModeEnabled) : windowIndex + 1;
        }
        return windowIndex;
    }

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getPeriodCount();

    /**
     * An unknown uid gives index -1, which is passed straight on to getPeriod with ids filled in.
     */
    public Period getPeriodByUid(Object uid, Period period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    /**
     * Uses a projection of 0 and requires a result: the null check throws NullPointerException
     * when both the given and the window's default position are unset.
     */
    public final Pair<Object, Long> getPeriodPosition(Window2 window, Period period, int windowIndex, long windowPositionUs) {
        Pair<Object, Long> periodPositionUs = getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0L);
        periodPositionUs.getClass();
        return periodPositionUs;
    }

    @Nullable
    public final Pair<Object, Long> getPeriodPositionUs(Window2 window, Period period, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs) {
        DefaultLogger.checkIndex(windowIndex, getWindowCount());
        getWindow(windowIndex, window, defaultPositionProjectionUs);
        if (windowPositionUs == -9223372036854775807L) {
            windowPositionUs = window.defaultPositionUs;
            if (windowPositionUs == -9223372036854775807L) {
                return null;
            }
        }
        // After this point the holder may hold the period following periodIndex, because the loop
        // breaks only after reading it.
        int periodIndex = window.firstPeriodIndex;
        getPeriod(periodIndex, period, false);
        while (periodIndex < window.lastPeriodIndex && period.positionInWindowUs != windowPositionUs) {
            int nextPeriodIndex = periodIndex + 1;
            if (getPeriod(nextPeriodIndex, period, false).positionInWindowUs > windowPositionUs) {
                break;
            }
            periodIndex = nextPeriodIndex;
        }
        // This refill loads the chosen period, with ids, over whatever the loop last read, and it
        // is needed for periodUid and the position subtraction to match periodIndex.
        getPeriod(periodIndex, period, true);
        long periodPositionUs = windowPositionUs - period.positionInWindowUs;
        long durationUs = period.durationUs;
        if (durationUs != -9223372036854775807L) {
            periodPositionUs = Math.min(periodPositionUs, durationUs - 1);
        }
        // The lower clamp keeps the offset non-negative when the position lies before the chosen
        // period's start.
        long max = Math.max(0L, periodPositionUs);
        Object periodUid = period.periodUid;
        // A period filled without a uid throws NullPointerException here instead of returning a
        // null uid.
        periodUid.getClass();
        return Pair.create(periodUid, Long.valueOf(max));
    }

    /**
     * Mirrors getNextWindowIndex, moving backwards. Example with 3 windows starting from 0: mode 0
     * gives -1, mode 1 gives 0, mode 2 wraps to 2.
     */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 0) {
            return windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? -1 : windowIndex - 1;
        }
        if (repeatMode != 1) {
            if (repeatMode != 2) {
                Checks.unreachable();
                return 0;
            }
            return windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? getLastWindowIndex(shuffleModeEnabled) : windowIndex - 1;
        }
        return windowIndex;
    }

    public abstract Object getUidOfPeriod(int periodIndex);

    public abstract Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs);

    public abstract int getWindowCount();

    /**
     * Emptiness depends on windows only, so a timeline with periods but no windows still counts as
     * empty.
     */
    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public final void getWindow(int windowIndex, Window2 window) {
        getWindow(windowIndex, window, 0L);
    }

    /**
     * Two timelines are equal when their counts match, every window and every period (with ids)
     * compare equal index by index, and the shuffle-mode order agrees. That order is checked by
     * matching the first and last indices and then following next indices with repeat off until
     * the last is reached. Separate holders are used for each side because each lookup overwrites
     * its holder, so sharing one would compare a holder with itself.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof Timeline2) {
                Timeline2 timeline = (Timeline2) obj;
                if (timeline.getWindowCount() == getWindowCount() && timeline.getPeriodCount() == getPeriodCount()) {
                    Window2 window = new Window2();
                    Period period = new Period();
                    Window2 window2 = new Window2();
                    Period period2 = new Period();
                    for (int windowIndex = 0; windowIndex < getWindowCount(); windowIndex++) {
                        if (!getWindow(windowIndex, window, 0L).equals(timeline.getWindow(windowIndex, window2, 0L))) {
                            return false;
                        }
                    }
                    for (int periodIndex = 0; periodIndex < getPeriodCount(); periodIndex++) {
                        if (!getPeriod(periodIndex, period, true).equals(timeline.getPeriod(periodIndex, period2, true))) {
                            return false;
                        }
                    }
                    int firstWindowIndex = getFirstWindowIndex(true);
                    if (firstWindowIndex != timeline.getFirstWindowIndex(true)) {
                        return false;
                    }
                    int lastWindowIndex = getLastWindowIndex(true);
                    if (lastWindowIndex != timeline.getLastWindowIndex(true)) {
                        return false;
                    }
                    while (firstWindowIndex != lastWindowIndex) {
                        int nextWindowIndex = getNextWindowIndex(firstWindowIndex, 0, true);
                        if (nextWindowIndex != timeline.getNextWindowIndex(firstWindowIndex, 0, true)) {
                            return false;
                        }
                        firstWindowIndex = nextWindowIndex;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Mixes the same data that equals compares, starting from 217 and multiplying by 31 at each
     * step: window count, each window's hash, period count, each period's hash, then every index
     * of the shuffle-mode order until -1. Example: an empty timeline gives 217, then 217 * 31 + 0
     * = 6727, adds no order indices, and so returns 6727.
     */
    @Override
    public int hashCode() {
        Window2 window = new Window2();
        Period period = new Period();
        int windowCount = getWindowCount() + 217;
        for (int windowIndex = 0; windowIndex < getWindowCount(); windowIndex++) {
            windowCount = (windowCount * 31) + getWindow(windowIndex, window, 0L).hashCode();
        }
        int periodCount = (windowCount * 31) + getPeriodCount();
        for (int periodIndex = 0; periodIndex < getPeriodCount(); periodIndex++) {
            periodCount = (periodCount * 31) + getPeriod(periodIndex, period, true).hashCode();
        }
        int firstWindowIndex = getFirstWindowIndex(true);
        while (firstWindowIndex != -1) {
            periodCount = (periodCount * 31) + firstWindowIndex;
            firstWindowIndex = getNextWindowIndex(firstWindowIndex, 0, true);
        }
        return periodCount;
    }

    /**
     * Reusable description of one window: its media item, manifest, timing, seekability, live
     * settings and the range of period indices it covers.
     */
    public static final class Window2 {
        /**
         * Shared identity object that set assigns to every window; equality on it is identity.
         */
        public static final Object PLACEHOLDER_UID = new Object();
        /**
         * Media item assigned whenever set receives a null item, so mediaItem is never null after
         * set.
         */
        public static final MediaItem2 PLACEHOLDER_MEDIA_ITEM;

        @Nullable
        public Object manifest;
        public long presentationStartTimeMs;
        public long windowStartTimeMs;
        public long elapsedRealtimeEpochOffsetMs;
        public boolean isSeekable;
        public boolean isDynamic;

        @Nullable
        public MediaItem2.LiveConfiguration liveConfiguration;
        public boolean isPlaceholder;
        public long defaultPositionUs;
        public long durationUs;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long positionInFirstPeriodUs;
        public Object uid = PLACEHOLDER_UID;
        public MediaItem2 mediaItem = PLACEHOLDER_MEDIA_ITEM;

        static {
            MediaItem2.ClipSettings.Builder clipSettingsBuilder = new MediaItem2.ClipSettings.Builder();
            ImmutableMap.of();
            ImmutableList.of();
            List emptyList = Collections.EMPTY_LIST;
            ImmutableList emptyImmutableList = ImmutableList.of();
            MediaItem2.LiveConfiguration.Builder liveConfigurationBuilder = new MediaItem2.LiveConfiguration.Builder();
            MediaItem2.AdsConfiguration adsConfiguration = MediaItem2.AdsConfiguration.EMPTY;
            Uri uri = Uri.EMPTY;
            MediaItem2.LocalConfiguration localConfiguration = uri != null
                    ? new MediaItem2.LocalConfiguration(uri, null, null, emptyList, emptyImmutableList, -9223372036854775807L)
                    : null;
            PLACEHOLDER_MEDIA_ITEM = new MediaItem2("io.bidmachine.media3.common.Timeline", new MediaItem2.Properties(clipSettingsBuilder), localConfiguration, new MediaItem2.LiveConfiguration(liveConfigurationBuilder), MediaMetadata2.EMPTY, adsConfiguration);
            IndexLists.of(1, 2, 3, 4, 5);
            IndexLists.of(6, 7, 8, 9, 10);
            TimelineHelper.fieldKey(11);
            TimelineHelper.fieldKey(12);
            TimelineHelper.fieldKey(13);
        }

        public final boolean hasLiveConfiguration() {
            return this.liveConfiguration != null;
        }

        /**
         * Overwrites every field. uid is reset to the placeholder, firstPeriodIndex to 0 and
         * isPlaceholder to false, so callers needing other values there must assign them after
         * this call.
         */
        @CanIgnoreReturnValue
        public final void set(@Nullable MediaItem2 mediaItem, @Nullable Object manifest, long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, @Nullable MediaItem2.LiveConfiguration liveConfiguration, long defaultPositionUs, long durationUs, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.uid = PLACEHOLDER_UID;
            this.mediaItem = mediaItem != null ? mediaItem : PLACEHOLDER_MEDIA_ITEM;
            if (mediaItem != null) {
                MediaItem2.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
            }
            this.manifest = manifest;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.liveConfiguration = liveConfiguration;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = 0;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            this.isPlaceholder = false;
        }

        /**
         * Requires the exact Window2 class and compares all fifteen fields, with null-tolerant
         * checks for the four object fields.
         */
        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj != null && Window2.class.equals(obj.getClass())) {
                    Window2 window = (Window2) obj;
                    if (Objects.equals(this.uid, window.uid) && Objects.equals(this.mediaItem, window.mediaItem) && Objects.equals(this.manifest, window.manifest) && Objects.equals(this.liveConfiguration, window.liveConfiguration) && this.presentationStartTimeMs == window.presentationStartTimeMs && this.windowStartTimeMs == window.windowStartTimeMs && this.elapsedRealtimeEpochOffsetMs == window.elapsedRealtimeEpochOffsetMs && this.isSeekable == window.isSeekable && this.isDynamic == window.isDynamic && this.isPlaceholder == window.isPlaceholder && this.defaultPositionUs == window.defaultPositionUs && this.durationUs == window.durationUs && this.firstPeriodIndex == window.firstPeriodIndex && this.lastPeriodIndex == window.lastPeriodIndex && this.positionInFirstPeriodUs == window.positionInFirstPeriodUs) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // uid and mediaItem are dereferenced without null checks, so both must be non-null
            // here, as set leaves them.
            int uidAndItemHash = (((this.uid.hashCode() + 217) * 31) + this.mediaItem.hashCode()) * 31;
            Object manifest = this.manifest;
            int manifestHash = (uidAndItemHash + (manifest == null ? 0 : manifest.hashCode())) * 31;
            MediaItem2.LiveConfiguration liveConfiguration = this.liveConfiguration;
            int liveConfigurationHash = (manifestHash + (liveConfiguration != null ? liveConfiguration.hashCode() : 0)) * 31;
            long presentationStartTimeMs = this.presentationStartTimeMs;
            long windowStartTimeMs = this.windowStartTimeMs;
            long elapsedRealtimeEpochOffsetMs = this.elapsedRealtimeEpochOffsetMs;
            // Each long is folded to an int as (v ^ (v >>> 32)) and each boolean counts as 1 or 0,
            // covering the same fields that equals compares.
            int timesHash = ((((((liveConfigurationHash + (int) (presentationStartTimeMs ^ (presentationStartTimeMs >>> 32))) * 31
                    + (int) (windowStartTimeMs ^ (windowStartTimeMs >>> 32))) * 31
                    + (int) (elapsedRealtimeEpochOffsetMs ^ (elapsedRealtimeEpochOffsetMs >>> 32))) * 31
                    + (this.isSeekable ? 1 : 0)) * 31
                    + (this.isDynamic ? 1 : 0)) * 31
                    + (this.isPlaceholder ? 1 : 0)) * 31;
            long defaultPositionUs = this.defaultPositionUs;
            long durationUs = this.durationUs;
            int positionsHash = ((((timesHash + (int) (defaultPositionUs ^ (defaultPositionUs >>> 32))) * 31
                    + (int) (durationUs ^ (durationUs >>> 32))) * 31
                    + this.firstPeriodIndex) * 31
                    + this.lastPeriodIndex) * 31;
            long positionInFirstPeriodUs = this.positionInFirstPeriodUs;
            return positionsHash + (int) (positionInFirstPeriodUs ^ (positionInFirstPeriodUs >>> 32));
        }
    }

    /**
     * Reusable description of one period: its tag, uid, owning window, duration, start offset
     * within that window and ad groups.
     */
    public static final class Period {
        @Nullable
        public Object periodTag;

        @Nullable
        public Object periodUid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;
        public boolean isPlaceholder;
        public AdGroupList adPlaybackState = AdGroupList.NONE;

        static {
            IndexLists.of(0, 1, 2, 3, 4);
        }

        /**
         * A group whose count is -1 yields the unset time; otherwise the index is read straight
         * from durationsUs, and an index past its length throws ArrayIndexOutOfBoundsException.
         */
        public final long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
            AdGroupList.AdGroup adGroup = this.adPlaybackState.getAdGroup(adGroupIndex);
            return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
        }

        /**
         * Returns -1 at once for Long.MIN_VALUE or a position at or past a known duration.
         * Otherwise it scans groups from index 0 and stops at the first one where the position is
         * negative and the group has count -1 or a next ad index below its count. When no group
         * matches, the result is -1.
         */
        public final int getAdGroupIndexForPositionUs(long positionUs) {
            AdGroupList adGroupList = this.adPlaybackState;
            long durationUs = this.durationUs;
            int adGroupCount = adGroupList.adGroupCount;
            if (positionUs != Long.MIN_VALUE && (durationUs == -9223372036854775807L || positionUs < durationUs)) {
                int adGroupIndex = 0;
                while (true) {
                    if (adGroupIndex >= adGroupCount) {
                        adGroupIndex = -1;
                        break;
                    }
                    adGroupList.getAdGroup(adGroupIndex).getClass();
                    adGroupList.getAdGroup(adGroupIndex).getClass();
                    if (0 > positionUs) {
                        AdGroupList.AdGroup adGroup = adGroupList.getAdGroup(adGroupIndex);
                        int count = adGroup.count;
                        if (count == -1 || adGroup.getNextAdIndexToPlay(-1) < count) {
                            break;
                        }
                    }
                    adGroupIndex++;
                }
                return adGroupIndex < adGroupList.adGroupCount ? adGroupIndex : -1;
            }
            return -1;
        }

        /**
         * Starts from the last group and, unless the position is Long.MIN_VALUE, steps back only
         * while the position is negative, so a non-negative position keeps the last group. The
         * group found is returned if its count is -1 or any of its ad states is 0 or 1; otherwise
         * the result is -1.
         */
        public final int getAdGroupIndexAfterPositionUs(long positionUs) {
            AdGroupList adGroupList = this.adPlaybackState;
            int adGroupCount = adGroupList.adGroupCount;
            int adGroupIndex = adGroupCount - 1;
            if (adGroupIndex == adGroupCount - 1) {
                adGroupList.getAdGroup(adGroupIndex).getClass();
            }
            while (adGroupIndex >= 0 && positionUs != Long.MIN_VALUE) {
                adGroupList.getAdGroup(adGroupIndex).getClass();
                if (positionUs >= 0) {
                    break;
                }
                adGroupIndex--;
            }
            if (adGroupIndex >= 0) {
                AdGroupList.AdGroup adGroup = adGroupList.getAdGroup(adGroupIndex);
                int count = adGroup.count;
                if (count != -1) {
                    for (int adIndex = 0; adIndex < count; adIndex++) {
                        int state = adGroup.states[adIndex];
                        if (state == 0 || state == 1) {
                            return adGroupIndex;
                        }
                    }
                    return -1;
                }
                return adGroupIndex;
            }
            return -1;
        }

        public final long getAdGroupTimeUs(int adGroupIndex) {
            this.adPlaybackState.getAdGroup(adGroupIndex).getClass();
            return 0L;
        }

        /**
         * Asks the group for its next ad index to play, starting after -1, that is, from the
         * beginning.
         */
        public final int getFirstAdIndexToPlay(int adGroupIndex) {
            return this.adPlaybackState.getAdGroup(adGroupIndex).getNextAdIndexToPlay(-1);
        }

        /**
         * Requires the exact Period class and compares all seven fields, using null-tolerant
         * checks for tag, uid and ad state.
         */
        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj != null && Period.class.equals(obj.getClass())) {
                    Period period = (Period) obj;
                    if (Objects.equals(this.periodTag, period.periodTag) && Objects.equals(this.periodUid, period.periodUid) && this.windowIndex == period.windowIndex && this.durationUs == period.durationUs && this.positionInWindowUs == period.positionInWindowUs && this.isPlaceholder == period.isPlaceholder && Objects.equals(this.adPlaybackState, period.adPlaybackState)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final boolean hasPlayedAdGroup(int adGroupIndex) {
            AdGroupList adGroupList = this.adPlaybackState;
            int adGroupCount = adGroupList.adGroupCount;
            if (adGroupIndex == adGroupCount - 1 && adGroupIndex == --adGroupCount) {
                adGroupList.getAdGroup(adGroupIndex).getClass();
            }
            return false;
        }

        public final boolean isServerSideInsertedAdGroup(int adGroupIndex) {
            this.adPlaybackState.getAdGroup(adGroupIndex).getClass();
            return false;
        }

        @CanIgnoreReturnValue
        public final void set(@Nullable Object periodTag, @Nullable Object periodUid, int windowIndex, long durationUs, long positionInWindowUs, AdGroupList adPlaybackState, boolean isPlaceholder) {
            this.periodTag = periodTag;
            this.periodUid = periodUid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            this.isPlaceholder = isPlaceholder;
        }

        /**
         * Seeds 217 and folds in the same seven fields as equals, with longs reduced as (v ^ (v
         * >>> 32)); adPlaybackState must be non-null.
         */
        @Override
        public final int hashCode() {
            Object periodTag = this.periodTag;
            int tagHash = (217 + (periodTag == null ? 0 : periodTag.hashCode())) * 31;
            Object periodUid = this.periodUid;
            int uidHash = (((tagHash + (periodUid != null ? periodUid.hashCode() : 0)) * 31) + this.windowIndex) * 31;
            long durationUs = this.durationUs;
            long positionInWindowUs = this.positionInWindowUs;
            return ((((((uidHash + ((int) (durationUs ^ (durationUs >>> 32)))) * 31) + ((int) (positionInWindowUs ^ (positionInWindowUs >>> 32)))) * 31) + (this.isPlaceholder ? 1 : 0)) * 31) + this.adPlaybackState.hashCode();
        }
    }
}

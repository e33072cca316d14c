/*
 * Subtitle that shifts every time by offsetUs. Queries subtract the offset before reaching the
 * delegate, and event times get it added back.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Subtitle that forwards to a delegate shifted by a time offset.
 */
public abstract class OffsetCueSource extends ResettableSource implements Subtitle {
    @Nullable
    public Subtitle delegate;
    public long offsetUs;

    @Override
    public final void reset() {
        super.reset();
        // Clearing the delegate means a new one must be set before cues or event times are asked
        // for again.
        this.delegate = null;
    }

    @Override
    public final List<AdUnit> getCues(long presentationTimeUs) {
        // With an offset of 1000, asking at 5000 queries the delegate at 4000.
        return this.delegate.getCues(presentationTimeUs - this.offsetUs);
    }

    @Override
    public final long getEventTime(int index) {
        return this.delegate.getEventTime(index) + this.offsetUs;
    }

    @Override
    public final int getEventTimeCount() {
        return this.delegate.getEventTimeCount();
    }

    @Override
    public final int getNextEventTimeIndex(long presentationTimeUs) {
        return this.delegate.getNextEventTimeIndex(presentationTimeUs - this.offsetUs);
    }

}

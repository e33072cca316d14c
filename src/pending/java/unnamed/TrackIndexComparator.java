package unnamed;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Comparator;

/**
 * A raw Comparator that casts both arguments to Integer and hands ordering to
 * DefaultTrackSelector.d, so any non-Integer argument throws ClassCastException.
 */
public final class TrackIndexComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return DefaultTrackSelector.d((Integer) obj, (Integer) obj2);
    }
}

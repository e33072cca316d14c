/*
 * Orders media Format objects by delegating each pair to BaseTrackSelection.a. Elements that are
 * not Format fail with ClassCastException.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;

import java.util.Comparator;

public final class FormatComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return BaseTrackSelection.a((Format) obj, (Format) obj2);
    }
}

/*
 * A comparator whose id, fixed at construction, picks the comparison. Id 0 orders Format objects
 * through BaseTrackSelection, and every other id orders SlowMotionData.Segment objects.
 */
package unnamed;

import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;

import java.util.Comparator;

public final class IndexedComparator implements Comparator {
   public final int id;

   public IndexedComparator(int id) {
      this.id = id;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.id) {
         case 0:
            return BaseTrackSelection.a((Format)first, (Format)second);
         // Both operands must be segments here, or the casts throw ClassCastException.
         default:
            return SlowMotionData.Segment.b((SlowMotionData.Segment)first, (SlowMotionData.Segment)second);
      }
   }
}

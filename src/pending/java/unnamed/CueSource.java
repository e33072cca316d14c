/*
 * Subtitle with one event at time 0: it returns the stored cues for any non-negative time and an
 * empty list before it.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Collections;
import java.util.List;

public final class CueSource implements Subtitle {
   public final Object cues;

   public CueSource() {
      this.cues = new SparseArray<>();
   }

   @Override
   public List getCues(long timeUs) {
      return timeUs >= 0L ? (List)this.cues : Collections.EMPTY_LIST;
   }

   @Override
   public long getEventTime(int index) {
      Checks.checkArgument(index == 0);
      return 0L;
   }

   @Override
   public int getEventTimeCount() {
      return 1;
   }

   @Override
   public int getNextEventTimeIndex(long timeUs) {
      // Negative times point to event 0; from time 0 on there is no next event, which is shown by
      // -1.
      return timeUs < 0L ? 0 : -1;
   }

   public CueSource(List cues) {
      this.cues = cues;
   }
}

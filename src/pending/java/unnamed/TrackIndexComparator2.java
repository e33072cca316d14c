/*
 * Comparator that hands each pair to DefaultTrackSelector.c after casting both to Integer;
 * elements of any other type throw ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Comparator;

public final class TrackIndexComparator2 implements Comparator {

 @Override
  public final int compare(Object first, Object second) {
   return DefaultTrackSelector.c((Integer) first, (Integer) second);
  }
}

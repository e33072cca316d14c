/*
 * Holds up to four captured arguments and, when run, makes one of two static calls chosen by kind.
 * Kind 0 passes an event dispatcher, its listener, load info and load data to EventDispatcher.c.
 * Any other kind passes an ad, a handler object and two strings to a second call. The constructor
 * takes the four objects first and kind last, and each object must match the cast its branch
 * applies.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.chartboost.sdk.ads.Ad;

public final class MediaLoadDispatchTask implements Runnable {

  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public MediaLoadDispatchTask(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
  }

  @Override
  public final void run() {
      int kind = this.kind;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
          case 0:
              MediaSourceEventListener.EventDispatcher.c(
                      (MediaSourceEventListener.EventDispatcher) first,
                      (MediaSourceEventListener) second,
                      (LoadEventInfo) third,
                      (MediaLoadData) fourth);
              break;
          default:
              com.chartboost.sdk.impl.d.a((Ad) first, (com.chartboost.sdk.impl.d) second, (String) third, (String) fourth);
              break;
      }
  }
}

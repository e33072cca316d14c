package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import io.bidmachine.AdsFormat;

/**
 * Base representation of a single ad format.
 * Apart from {@link BaseAdFormat},
 * it declares methods which have to be called with an {@link Activity}.
 */
public abstract class ActivityAdFormat extends BaseAdFormat {
  /**
   * Must be called on the UI thread. Implementations may throw any Throwable, so callers must
   * handle checked and unchecked failures alike.
   */
  @UiThread
  public abstract void showAd(@NonNull Activity activity, @NonNull AdCallbackHolder adCallbackHolder) throws Throwable;

  public ActivityAdFormat(AdLoadController adLoadController, AdsFormat adFormat, AdUnit2 adUnit) {
      super(adLoadController, adFormat, adUnit);
    }
}

/*
 * Ad space formatter for formats that must be shown through an Activity. Subclasses implement
 * present, which is called on the UI thread and may throw. Construction forwards every argument
 * unchanged to AdSpaceFormatter.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class ActivityAdSpaceFormatter extends AdSpaceFormatter {
    @UiThread
    public abstract void present(@NonNull Activity activity, @NonNull AdWrapper adWrapper) throws Throwable;

    public ActivityAdSpaceFormatter(AdRequestContext requestContext, AdSpaceSettings settings, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, FormatterListener listener) {
        super(requestContext, settings, adsFormat, adUnit, listener);
    }
}

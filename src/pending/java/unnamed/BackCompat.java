/*
 * Thin wrappers over newer Android APIs: a cast to OnBackInvokedCallback, a typed Bundle read of
 * the "purpose" parcelable, and registration of a back handler at default priority. The typed
 * getParcelable overload and OnBackInvokedDispatcher exist only from Android 13 on, so callers
 * must check the platform level first.
 */
package unnamed;

import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import io.didomi.sdk.models.InternalPurpose;

public final class BackCompat {
    public static OnBackInvokedCallback asBackCallback(Object object) {
        return (OnBackInvokedCallback)object;
    }

    public static Object getPurpose(Bundle bundle) {
        return bundle.getParcelable("purpose", InternalPurpose.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackPressHandler backPressHandler) {
        // Priority 0 is OnBackInvokedDispatcher.PRIORITY_DEFAULT; BackPressHandler is passed as
        // the OnBackInvokedCallback itself.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backPressHandler);
    }
}

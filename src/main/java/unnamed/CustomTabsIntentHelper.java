/*
 * Reads the Custom Tabs context image Uri extra from an intent using the class-typed
 * getParcelableExtra overload, giving null when the extra is absent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntentHelper {
    public static Object getContextImageDataUri(Intent intent) {
        return intent.getParcelableExtra("androidx.browser.customtabs.extra.CONTEXT_IMAGE_DATA_URI", Uri.class);
    }
}

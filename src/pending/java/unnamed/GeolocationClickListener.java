/*
 * Dialog button listener for a WebView geolocation prompt. It keeps the permission callback and
 * the requesting origin, and passes both, with the dialog and the pressed button, to h60.b.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {

    public final GeolocationPermissions.Callback callback;
    public final String origin;

    /**
     * The constructor takes origin first, while the delegated call takes the callback first.
     */
    public GeolocationClickListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        com.inmobi.media.h60.b(this.callback, this.origin, dialog, which);
    }
}

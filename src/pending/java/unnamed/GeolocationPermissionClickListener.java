/*
 * A dialog click listener that passes the WebView geolocation callback, its origin, the dialog and
 * the clicked button to com.inmobi.media.h60.a.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public final class GeolocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback permissionCallback;
    public final String origin;

    public GeolocationPermissionClickListener(String origin, GeolocationPermissions.Callback permissionCallback) {
        this.permissionCallback = permissionCallback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int positive) {
        com.inmobi.media.h60.a(this.permissionCallback, this.origin, dialog, positive);
    }
}

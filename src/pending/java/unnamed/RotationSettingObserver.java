/*
 * Watches a content setting and, on each change, passes the current accelerometer_rotation system
 * value to the Unity orientation listener.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.unity3d.player.OrientationLockListener;

public final class RotationSettingObserver extends ContentObserver {
    public final OrientationLockListener listener;

    public RotationSettingObserver(final Handler handler, final OrientationLockListener listener) {
        super(handler);
        this.listener = listener;
    }

    @Override
    public final void onChange(final boolean b) {
        // With a null listener, every change does nothing. The setting is read with a default of
        // 0, so a missing value is reported as 0.
        if (listener != null) {
            listener.nativeUpdateOrientationLockState(Settings.System.getInt(listener.b.getContentResolver(), "accelerometer_rotation", 0));
        }
    }
}

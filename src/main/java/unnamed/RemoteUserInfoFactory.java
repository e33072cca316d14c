/*
 * Wraps the RemoteUserInfo constructor: the string, taken last, becomes the package name, and the
 * two ints go in as pid then uid.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class RemoteUserInfoFactory {
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int i, int i2, String str) {
        return new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }
}

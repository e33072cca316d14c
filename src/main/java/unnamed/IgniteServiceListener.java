package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * Connection and authentication callbacks. The failure callbacks receive a reason string.
 */
public interface IgniteServiceListener {
    void onIgniteServiceAuthenticated(String messageId);
    void onIgniteServiceAuthenticationFailed(String failureReason);
    void onIgniteServiceConnected(ComponentName componentName, IBinder binder);
    void onIgniteServiceConnectionFailed(String failureReason);
    void onOdtUnsupported();
}

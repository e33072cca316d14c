/*
 * Wraps two platform calls: binding a service with flags and an executor for the connection
 * callbacks, and setting a RenderNode's elevation.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.RenderNode;

import java.util.concurrent.Executor;

public final class ServiceBinder {
    public static boolean bindServiceCompat(Context context, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        // Reorders the arguments to fit Context.bindService(intent, flags, executor, connection);
        // the result tells whether the bind request was accepted.
        return context.bindService(intent, i, executor, serviceConnection);
    }

    public static void setElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }
}

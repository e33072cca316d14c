/*
 * Holds one shared Handler bound to the main thread's Looper, for posting work there.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}

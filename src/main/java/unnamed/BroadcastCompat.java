/*
 * Two static wrappers over Android broadcast APIs: one turns on identity sharing in a
 * BroadcastOptions and returns it, the other sends an intent together with an options bundle.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class BroadcastCompat {
    public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static void sendBroadcastCompat(Context context, Intent intent, Bundle bundle) {
        // A null receiver permission lets any receiver that matches the intent get it, and the
        // bundle carries the broadcast options.
        context.sendBroadcast(intent, null, bundle);
    }
}

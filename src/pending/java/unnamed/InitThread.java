package unnamed;

import android.content.Context;

/**
 * Calls owner.initialize with the stored context, name and callback on this thread once it is
 * started, not on the caller's thread.
 */
public final class InitThread extends Thread {
    public final Context context;
    public final String appName;
    public final SessionKey owner;
    public final ClientHolder callback;

    public InitThread(SessionKey owner, Context context, String str, ClientHolder callback) {
        super();
        this.owner = owner;
        this.context = context;
        this.appName = str;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.owner.initialize(this.context, this.appName, this.callback);
    }
}

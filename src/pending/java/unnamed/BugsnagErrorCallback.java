/*
 * Bugsnag error callback that returns true, so it never stops an event from being reported.
 */
package unnamed;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class BugsnagErrorCallback implements OnErrorCallback {
    @Override
    public boolean onError(Event event) {
        return true;
    }
}

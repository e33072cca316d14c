/*
 * Applies a fixed background activity start mode to the given ActivityOptions and returns the
 * result of that call.
 */
package unnamed;

import android.app.ActivityOptions;

public final class ActivityOptionsHelper {
    public static ActivityOptions setBackgroundStartMode(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(3);
    }
}

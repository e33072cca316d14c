/*
 * Pairs a Context with a rotation observer field that starts out null.
 */
package unnamed;

import android.content.Context;

public final class ContextConfig {
    public final Context context;
    public RotationSettingObserver listener;

    public ContextConfig(Context context) {
        this.context = context;
    }
}

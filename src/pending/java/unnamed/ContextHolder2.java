/*
 * Pairs an Android Context with a ContextDelegate reference that starts null and can be set later.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder2 {
    public final Context context;
    public ContextDelegate delegate = null;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}

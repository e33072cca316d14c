/*
 * Holds a Context, rejecting a null one at construction through getClass.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        context.getClass();
        this.context = context;
    }
}

/*
 * Abstract base for Application.ActivityLifecycleCallbacks that fixes the created, destroyed and
 * save-state callbacks as final no-ops, so subclasses must still implement the remaining abstract
 * callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class EmptyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
        // getClass() only dereferences the argument, so a null activity throws
        // NullPointerException; nothing else happens.
        activity.getClass();
    }

    @Override
    public final void onActivityDestroyed(@NotNull Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {
        activity.getClass();
        // Both arguments are dereferenced, so a null bundle also throws.
        bundle.getClass();
    }
}

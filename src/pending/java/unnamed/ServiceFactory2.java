/*
 * Factory contract that makes VastVideoAdEvents from a non-null Context and may return null.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServiceFactory2 extends ServiceFactoryBase {
    @Nullable
    VastVideoAdEvents create(@NotNull Context context);
}

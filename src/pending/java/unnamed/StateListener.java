/*
 * A callback interface that receives integer status changes and a result that may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface StateListener {
    void onStatusChanged(int status);
    void onResult(@Nullable EventModels.EventPayload2 result);
}

/*
 * Generic supplier contract whose get result is annotated as never null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Provider3<T> {
    @NonNull
    T get();
}

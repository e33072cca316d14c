/*
 * Abstract base holding one AdOptions value, fixed at construction, for subclasses.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class WrapperBase {
    @NonNull
    public final AdOptions payload;

    public WrapperBase(@NonNull AdOptions adOptions) {
        this.payload = adOptions;
    }
}

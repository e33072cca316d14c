/*
 * Declares the load step that each renderer adapter must supply: it takes a context provider, a
 * non-null target and an optional configuration, and may throw any Throwable.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;
import io.bidmachine.RendererConfiguration;

public abstract class RendererAdapter extends BidAdapter<AdCloseTarget, ResponseParams> {

    public abstract void load(@NonNull ContextProvider contextProvider, @NonNull AdCloseTarget target, @Nullable RendererConfiguration configuration) throws Throwable;

}

/*
 * Abstract BidAdapter base that adds a configureRenderer hook; the default body does nothing, and
 * overrides may throw any Throwable.
 */
package unnamed;

import androidx.annotation.Nullable;

import io.bidmachine.RendererConfiguration;

public abstract class AbstractRendererAd<UnifiedAdCallbackType extends AdRequestData, UnifiedAdRequestParamsType extends AdRequestParamsSource> extends BidAdapter<UnifiedAdCallbackType, UnifiedAdRequestParamsType> {
    public void configureRenderer(@Nullable RendererConfiguration configuration) throws Throwable {
    }
}

/*
 * A Kotlin zero-argument callback that reports an "Ad loading timeout after display" error to the
 * holder's view if it still has one, finishes that view, and then runs the stored timeout
 * callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdTimeoutCallback extends FunctionBase implements Function0 {
    public final BannerHolder adHolder;
    public final BannerTimeout.ExpandCallback onTimeout;

    public AdTimeoutCallback(BannerHolder bannerHolder, BannerTimeout.ExpandCallback expandCallback) {
        super(0);
        this.adHolder = bannerHolder;
        this.onTimeout = expandCallback;
    }

    @Override
    public final Object invoke() {
        AdContainerView adContainerView = (AdContainerView) this.adHolder.presenter.viewRef.get();
        // If the view is gone, the error report and finish are skipped, but onTimeout still runs
        // and Unit is returned.
        if (adContainerView != null) {
            adContainerView.notifyError(new DataSourceException("Ad loading timeout after display"));
            AdContainerView.finish(adContainerView);
        }
        this.onTimeout.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Removes a banner placeholder when invoked as a Function0. It always marks the placeholder's
 * state removed. Only when the owner's loader currently holds an ad does it log the removal and
 * post a RemovePlaceholderTask to the main thread. It returns Unit either way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemovePlaceholderAction extends FunctionBase implements Function0 {
    public final Placeholder placeholder;
    public final BannerHolder owner;

    public RemovePlaceholderAction(Placeholder placeholder, BannerHolder bannerHolder) {
        super(0);
        this.placeholder = placeholder;
        this.owner = bannerHolder;
    }

    public final Object invoke() {
        Placeholder placeholder = this.placeholder;
        // The removed flag is set before the ad check, so the placeholder counts as removed even
        // when no ad is loaded and no task is posted.
        placeholder.state.setRemoved(true);
        AdEvent adEvent = (AdEvent) this.owner.adLoader.currentAd.get();
        if (adEvent != null) {
            AdUtils.logAdaptive(adEvent.logger, "removePlaceholder (%s)", false, placeholder);
            MainThread.post(new RemovePlaceholderTask(placeholder));
        }
        return Unit.INSTANCE;
    }
}

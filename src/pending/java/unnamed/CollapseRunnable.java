/*
 * Collapses an expanded ad: detaches its view from the parent group it was inserted into, clears
 * the stored view reference, marks the ad and its banner holder as collapsed, cancels the banner's
 * pending job and finally runs an optional completion callback. State changes use compareAndSet on
 * the expanded flags, so listeners hear the Collapsed state at most once until the flag is set
 * true again, even if this runs twice.
 */
package unnamed;

import android.view.ViewGroup;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function0;

public final class CollapseRunnable implements ErrorLoggingObserver {
    public final AdEvent collapsible;
    public final boolean animate;
    public final Function0 onFinished;

    public CollapseRunnable(AdEvent collapsible, boolean animate, Function0 onFinished) {
        this.collapsible = collapsible;
        this.animate = animate;
        this.onFinished = onFinished;
    }

    @Override
    public final void onRun() {
        AnimationState.CollapseState collapseState = AnimationState.CollapseState.Collapsed;
        AdEvent adEvent = this.collapsible;
        boolean animate = this.animate;
        Function0 onFinished = this.onFinished;
        ViewReference viewReference = adEvent.viewReference;
        // Fails fast with NullPointerException if the ad has no view reference.
        viewReference.getClass();
        Reference reference = viewReference.reference;
        // The reference may be unset or its referent already collected; removal is then skipped
        // but the reset below still happens.
        if (reference != null) {
            ViewGroup viewGroup = (ViewGroup) reference.get();
            if (viewGroup != null) {
                ViewRemover.remove(viewReference.index, adEvent, viewReference.owner, viewGroup);
            }
        }
        Reference reference2 = viewReference.reference;
        if (reference2 != null) {
            reference2.clear();
        }
        // Resetting to null and -1 happens whether or not removal ran, so a later run finds
        // nothing to remove.
        viewReference.reference = null;
        viewReference.owner = null;
        viewReference.index = -1;
        AdState adState = adEvent.state;
        boolean compareAndSet = adState.expanded.compareAndSet(true, false);
        if (compareAndSet) {
            adState.notifyListeners(collapseState);
        }
        // Banner-side collapse runs when this ad was actually expanded or when animate is true; an
        // already collapsed ad with animate false skips it, so the log and job cancellation are
        // not repeated.
        if (compareAndSet || animate) {
            BannerHolder bannerHolder = adEvent.banner;
            MRAIDAdContainer mRAIDAdContainer = bannerHolder.container;
            AdUtils.logAdaptive(mRAIDAdContainer, "onCollapsed", false);
            AdState adState2 = bannerHolder.state;
            if (adState2.expanded.compareAndSet(true, false)) {
                adState2.notifyListeners(collapseState);
            }
            CancelableJob cancelableJob = bannerHolder.job;
            if (cancelableJob != null) {
                cancelableJob.cancel();
            }
        }
        // Invoked on every path, after all state changes, when supplied.
        if (onFinished != null) {
            onFinished.invoke();
        }
    }
}

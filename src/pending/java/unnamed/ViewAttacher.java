/*
 * An observer task that, when run, attaches the loader's current ad view to the stored container
 * through the loader's display callback. The ad view and the callback are both read at run time,
 * and if either is null nothing happens, so a run before both are set has no effect.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewAttacher implements ErrorLoggingObserver {
    public final AdLoader controller;
    public final ViewGroup container;

    public ViewAttacher(AdLoader controller, ViewGroup container) {
        this.controller = controller;
        this.container = container;
    }

    @Override
    public final void onRun() {
        AdLoader controller = this.controller;
        AdView adView = controller.adView;
        AdViewDisplayCallback displayCallback = controller.displayCallback;
        if (displayCallback != null && adView != null) {
            displayCallback.attachTo(adView.getView(), this.container);
        }

    }
}

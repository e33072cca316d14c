/*
 * Observer whose onRun does one of two jobs chosen by type. Type 0 attaches an ad container to its
 * host, if needed, and brings it to the front; any other type reports an ad failure to the
 * controller's listener.
 */
package unnamed;

public final class ViewRunnable2 implements ErrorLoggingObserver {
    public final int type;
    public final Object first;
    public final Object second;

    public ViewRunnable2(int i, Object first, Object second) {
        this.type = i;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.ErrorLoggingObserver
    public final void onRun() {
        int i = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                AdEvent adEvent = (AdEvent) first;
                AdContainerView containerView = (AdContainerView) second;
                // The container is added only if the host is not already its parent, so repeated
                // runs do not attach it twice.
                if (containerView.getParent() != adEvent) {
                    ViewRemover.addToParent(2, containerView, ParseUtils.createMatchParentLayoutParams(), adEvent);
                }
                ViewRemover.refresh(containerView);
                containerView.bringToFront();
                ViewController controller = containerView.controller;
                // The controller is switched on and then off, so it ends up inactive.
                controller.setActive(true);
                controller.setActive(false);
                return;
            default:
                FullScreenAdController fullScreenAdController = (FullScreenAdController) first;
                AdError adError = (AdError) second;
                RequestCallback requestCallback = fullScreenAdController.listener;
                // With no listener set, the failure is dropped without any report.
                if (requestCallback != null) {
                    requestCallback.onAdFailed(fullScreenAdController, adError);
                    return;
                }
                return;
        }
    }
}

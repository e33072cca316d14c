/*
 * Close-control listener for a VastView that ignores onShown and, on a close click, calls the
 * view's m with its w and u fields and a LoadError2 of code 5 reading "Close button clicked".
 */
package unnamed;

import io.bidmachine.iab.vast.activity.VastView;

public final class VastCloseListener implements CloseControl.Listener {
    public final VastView view;

    public VastCloseListener(VastView view) {
        this.view = view;
    }

    @Override
    public void onShown() {
        // no op
    }

    @Override
    public void onCloseClicked() {
        view.m(
                view.w,
                view.u,
                new LoadError2(5, "Close button clicked"));
    }
}

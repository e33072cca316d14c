/*
 * Click listener bound to one VastView; every click, whichever view fired it, is forwarded to the
 * static VastView.a with the stored view.
 */
package unnamed;

import android.view.View;

import io.bidmachine.iab.vast.activity.VastView;

public final class VastClickListener implements View.OnClickListener {
    public final VastView vastView;

    public VastClickListener(VastView vastView) {
        this.vastView = vastView;
    }

    @Override
    public final void onClick(View view) {
        VastView.a(this.vastView);
    }
}

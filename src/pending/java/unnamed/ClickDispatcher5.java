/*
 * Routes a click to one of four handlers picked by the kind given at construction, casting target
 * to the type that handler needs. A target of the wrong type for its kind fails with
 * ClassCastException only when a click arrives.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.rennolin.sunshineisland.R;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity;

public final class ClickDispatcher5 implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ClickDispatcher5(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ((MaterialDatePicker) this.target).onPositiveButtonClick(v);
                return;
            case 1:
                // Every click in this case first reports an overflow interaction, then starts the
                // show or hide animator depending on the clicked view's id; any other id does
                // nothing more.
                final OverflowMenuController controller = (OverflowMenuController) this.target;
                controller.onOverflowInteraction();
                if (v.getId() == R.id.exo_overflow_show) {
                    controller.showOverflowAnimator.start();
                    return;
                } else {
                    if (v.getId() == R.id.exo_overflow_hide) {
                        controller.hideOverflowAnimator.start();
                        return;
                    }
                    return;
                }
            case 2:
                LoomitDebuggingSuiteActivity.a((LoomitDebuggingSuiteActivity) this.target, v);
                return;
            default:
                io.didomi.sdk.p0.g((io.didomi.sdk.p0) this.target, v);
                return;
        }
    }
}

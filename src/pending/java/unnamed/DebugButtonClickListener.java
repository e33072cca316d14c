/*
 * Routes a button click to one of two activity handlers, chosen by an integer fixed at
 * construction, and passes along the clicked view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity;

public final class DebugButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity host;

    public DebugButtonClickListener(Activity activity, int i) {
        this.kind = i;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Activity activity = this.host;
        // Only 0 selects the test-mode handler; any other value falls to the default branch, and
        // there the host must be a DebuggingSuiteActivity or the cast throws ClassCastException.
        switch (i) {
            case 0:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(
                        (com.applovin.impl.mediation.debugger.ui.testmode.a_2) activity, view);
                return;
            default:
                DebuggingSuiteActivity.g((DebuggingSuiteActivity) activity, view);
                return;
        }
    }
}

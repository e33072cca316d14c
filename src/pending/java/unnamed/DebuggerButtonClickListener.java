/*
 * Dispatches a click either to a date picker's negative-button handler or to a debugging-suite
 * activity, depending on the kind stored with the target.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity;

public final class DebuggerButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DebuggerButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a MaterialDatePicker target; every other kind casts to
        // LoomitDebuggingSuiteActivity, so a mismatched target throws ClassCastException only when
        // a click arrives.
        switch (kind) {
            case 0:
                ((MaterialDatePicker) target).onNegativeButtonClick(view);
                return;
            default:
                LoomitDebuggingSuiteActivity.b((LoomitDebuggingSuiteActivity) target, view);
        }
    }
}

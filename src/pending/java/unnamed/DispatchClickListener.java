/*
 * A click listener shared by four unrelated views or screens. The constructor stores a target and
 * an opcode, and onClick casts the target according to the opcode and passes it, with the clicked
 * view, to that type's static handler. A target of the wrong type for its opcode fails with
 * ClassCastException only at click time.
 */
package unnamed;

import android.view.View;

import com.hyprmx.android.sdk.header.WebTrafficHeaderFragment;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final int opcode;
    public final Object target;

    public DispatchClickListener(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.opcode) {
            case 0:
                ComponentTextView.a((ComponentTextView) this.target, view);
                return;
            case 1:
                WebTrafficHeaderFragment.d((WebTrafficHeaderFragment) this.target, view);
                return;
            case 2:
                io.didomi.sdk.notice.ctv.a_2.k((io.didomi.sdk.notice.ctv.a_2) this.target, view);
                return;
            // Opcodes 3 and above, and negative opcodes, all end here.
            default:
                LoomitDebuggingSuiteActivity.d((LoomitDebuggingSuiteActivity) this.target, view);
                return;
        }
    }
}

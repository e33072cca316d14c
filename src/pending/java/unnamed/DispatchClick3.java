/*
 * One click listener class serves three click targets. The opcode given at construction decides
 * how the stored target is cast and which handler receives the clicked view. The target must match
 * its opcode's type, or the cast throws ClassCastException when the click arrives.
 */
package unnamed;

import android.view.View;

import com.tapjoy.TJSplitWebView;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component.AdRepositorySectionCardView;
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity;

import kotlin.jvm.functions.Function0;

public final class DispatchClick3 implements View.OnClickListener {
    public final int opcode;
    public final Object target;

    public DispatchClick3(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.opcode) {
            case 0:
                ((TJSplitWebView) this.target).d(view);
                return;
            case 1:
                AdRepositorySectionCardView.d((Function0) this.target, view);
                return;
            // Any opcode other than 0 or 1 lands here.
            default:
                DebuggingSuiteActivity.e((DebuggingSuiteActivity) this.target, view);
                return;
        }
    }
}
